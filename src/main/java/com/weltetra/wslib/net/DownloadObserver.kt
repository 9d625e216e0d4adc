/*
 * Saves a downloaded ResponseBody to a file and reports progress. onNext starts an inner
 * Observable that copies the body on the IO scheduler and emits FileTemp events, which are
 * observed on the Android main thread. Action 0 events become onRequestProgress calls, and the
 * final action 1 event becomes onResponse when the file exists. Failures of the request itself and
 * of the copy both reach onException.
 */
package com.weltetra.wslib.net

import com.google.gson.JsonParseException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.io.FileOutputStream
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.HttpException

abstract class DownloadObserver(val file: File) : Observer<ResponseBody> {

    override fun onSubscribe(d: Disposable) {}
    /**
     * Maps request failures to a specific network or parse ExceptionReason, whereas failures
     * during the copy step are always reported as PARSE_ERROR.
     */
    override fun onError(e: Throwable) {
        if (e is HttpException) {
            onException(ExceptionReason.BAD_NETWORK)
        } else if (e is ConnectException || e is UnknownHostException) {
            //均视为网络错误
            onException(ExceptionReason.CONNECT_ERROR)
        } else if (e is InterruptedIOException) {
            //均视为网络错误
            onException(ExceptionReason.CONNECT_TIMEOUT)
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {
            //均视为解析错误
            onException(ExceptionReason.PARSE_ERROR)
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR)
        }
    }

    open fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {}
    open fun onException(reason: ExceptionReason) {}
    override fun onComplete() {

    }

    override fun onNext(responseBody: ResponseBody) {
        /**
         * 将内容写入文件并回传进度
         */
        Observable.create<FileTemp> { emitter ->
            val totalLength = responseBody.contentLength()
            // use closes both streams even when a read or write throws, and the thrown exception
            // reaches the inner observer's onError.
            responseBody.byteStream().use { inputStream ->
            FileOutputStream(file).use { fileOutputStream ->
            val data = ByteArray(4096)
            var count: Int
            var progress = 0L
            // A zero-progress event is sent before any bytes are read; contentLength is -1 when
            // OkHttp does not know the body length.
            emitter.onNext(FileTemp(0,null, 0L, totalLength, false))
            // Each read copies up to 4096 bytes; with full reads, a 10000-byte body yields
            // progress events of 4096, 8192 and 10000.
            while (inputStream.read(data).also { count = it } != -1) {
                fileOutputStream.write(data, 0, count)
                progress += count.toLong()
                emitter.onNext(FileTemp(0,null, progress, totalLength, false))
            }
            // The final event carries the stream's available() count as bytesWritten rather than
            // the running total, with done set to true.
            emitter.onNext(FileTemp(1,file, inputStream.available().toLong(), totalLength, true))
            emitter.onComplete()
            }
            }
        }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<FileTemp> {
                var isSuccess = false
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    // Errors that arrive after the final event are ignored; any earlier failure of
                    // the copy is reported as PARSE_ERROR.
                    if (!isSuccess) {
                        onException(ExceptionReason.PARSE_ERROR)
                    }
                }

                override fun onComplete() {

                }

                override fun onNext(t: FileTemp) {
                    if(t.action == 0) {
                        onRequestProgress(t.bytesWritten, t.contentLength, t.done)
                    }else{
                        isSuccess = true
                        // If the final event arrives but the file is not on disk, PARSE_ERROR is
                        // reported instead of calling onResponse.
                        if(t.action == 1 && file.exists()){
                            onResponse(file)
                        }else{
                            onException(ExceptionReason.PARSE_ERROR)
                        }
                    }
                }
            })
    }

    /**
     * 返回下载完成的文件
     *
     * @param file
     */
    abstract fun onResponse(file: File)

    /**
     * Carries one step of the copy: action 0 for progress and 1 for the finished file; file is
     * null on progress events.
     */
    data class FileTemp(
        val action: Int, val file: File?,
        val bytesWritten: Long,
        val contentLength: Long,
        val done: Boolean
    )
}
