/*
 * Keeps one audio MediaRecorder together with the state that IntervalObserver reads and writes:
 * the status callback, file path, tick subscription and tick count. cancelRecording tears down the
 * recorder, and any recorder error or info event also triggers it.
 */
package com.weltetra.dreamface

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import com.weltetra.wslib.net.Logs
import io.reactivex.rxjava3.disposables.Disposable

class RecordUtils(val context: Context) {
    var recorder: MediaRecorder? = null
        get() {
            if (field == null) {
                field = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    MediaRecorder(context)
                } else {
                    MediaRecorder()
                }
                field?.setOnErrorListener { mediaRecorder, i, i2 ->
                    Logs.e("RecordUtils", "$i:$i2")

                    // Recording errors are logged as what:extra and then end the recording.
                    cancelRecording()
                }
                field?.setOnInfoListener { mediaRecorder, i, i2 -> cancelRecording() }
                field?.setAudioSource(MediaRecorder.AudioSource.MIC)
                field?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                field?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            }
            return field
        }

    var callback: ((status: Int, duration: Long, filePath: String?) -> Unit)? = null
    var filePath: String = ""
    var intervalDisposable: Disposable? = null
    var time = 0L

    fun cancelRecording() {
        try {
            Logs.w("RecordUtils", "cancel $filePath")
            intervalDisposable?.dispose()
            recorder?.setOnErrorListener(null)
            // stop throws when the recorder never started or captured nothing; catching it here
            // lets release still run.
            try {
                recorder?.stop()
            } catch (e: Exception) {
                Logs.w("RecordUtils", "stop $e")
            }
            recorder?.release()
        } catch (e: Exception) {
            e.printStackTrace()
            Logs.w("RecordUtils", "cancel $e")
        }
        // Clearing the field makes the next read build and configure a new recorder.
        recorder = null
    }

    companion object
}
