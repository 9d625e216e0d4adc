/*
 * Records microphone audio to an AAC-in-MPEG-4 file and reports progress through one callback
 * taking an event code from the companion, elapsed seconds and a path. start stores the callback
 * and path, then configures, prepares and starts one lazily built MediaRecorder. When max is not
 * -1, it also starts a one-second timer that ends the recording. release always drops the
 * recorder, so the next start builds a new one.
 */
package com.weltetra.wslib.player

import android.content.Context
import android.media.MediaRecorder
import android.os.Build

import com.weltetra.wslib.net.Logs
import com.blankj.utilcode.util.PathUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.io.File
import java.util.concurrent.TimeUnit

class RecordUtils(val context: Context) {


    private var disposable: Disposable? = null

    /**
     * Ticks begin one second after subscribing, and take(take + 1) passes take + 1 of them: with
     * take = 3, progress reports time 1, 2, 3 and 4, then onComplete calls end. The disposable
     * lets release stop the timer early.
     */
    private fun interval(take: Int) {
        time = 0L
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(take.toLong() + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        end()
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(t: Long) {
                        time++
                        recorderListener?.invoke(RecordUtils.PROGRESS, time, null)
                    }

                    override fun onError(e: Throwable) {
                    }

                })

    }

    private var recorder: MediaRecorder? = null

    private fun recorder(): MediaRecorder {
        if (recorder == null) {
            // Android 12 (API 31) and later use the constructor that takes a Context.
            recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
            recorder?.setOnErrorListener { _, what, _ ->
                recorderListener?.invoke(RecordUtils.ERROR, 0L, null)
                Logs.w("RecordUtils", "what$what")
            }
            recorder?.setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED)
                    cancel()

                Logs.i("RecordUtils", "info what$what")
            }
            // MediaRecorder needs source, then format, then encoder, all set before setOutputFile
            // and prepare in start.
            recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        }
        return recorder!!
    }

    private var recorderListener: ((Int, Long, String?) -> Unit)? = null
    private var path = ""

    fun cancel() {
        release()
        recorderListener?.invoke(RecordUtils.PAUSE, time, path)

    }

    private var time: Long = 0

    fun end() {
        // The callback gets PAUSE from cancel before END, and the second release finds recorder
        // already null.
        cancel()
        recorderListener?.invoke(RecordUtils.END, time, path)
        release()
    }

    fun release(): String {
        val r = recorder
        try {
            Logs.w("RecordUtils", "cancel ${path}")
            disposable?.dispose()
            // Clearing the error listener first keeps a failure in stop from reaching the callback
            // as ERROR; stop can throw when little audio was captured, and finally still releases
            // the recorder.
            r?.setOnErrorListener(null)
            r?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            Logs.w("RecordUtils", "cancel $e")
        } finally {
            runCatching { r?.release() }
        }

        recorder = null
        return path
    }

    fun start(path: String? = null, max: Int = -1, recorderListener: (Int, Long, String?) -> Unit) {
        this.recorderListener = recorderListener
        this.path = path ?: (PathUtils.getInternalAppCachePath() + File.separator + "record_" + System.currentTimeMillis() + ".m4a")

        try {
            recorder().setOutputFile(this.path)
            recorder().prepare()
            recorder().start()
            if (max != -1) {
                interval(max)
            }

            // This passes the path parameter, which is null when the cache path was generated;
            // this.path holds the file being written.
            recorderListener.invoke(START, 0L, path)
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { recorder?.release() }
            recorder = null
            recorderListener.invoke(ERROR, 0L,null)
            Logs.w("RecordUtils", "start $e ${this.path}")
        }

    }

    companion object {
        const val PROGRESS = 0
        const val END = 1
        const val PAUSE = 2
        const val START = 3
        const val ERROR = -1
    }
}
