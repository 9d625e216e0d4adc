/*
 * Base Rx observer that delivers ResponseWrapper results to subclass callbacks. Errors are mapped
 * to an ExceptionReason and turned into a synthetic ResponseWrapper carrying that code and
 * message. Subclasses therefore see both failures and server replies through onResponseNext, each
 * stamped with the action value captured at construction.
 */
package com.weltetra.wslib.net

import com.google.gson.JsonParseException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

abstract class DefaultObserver : Observer<ResponseWrapper> {
    var action = 0

    init {
        // action() is called from the constructor, so a subclass override runs before that
        // subclass's own properties are initialised.
        action = action()
    }

    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) {
        Logs.w("Http","error:$e")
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
        onComplete()
    }

    private fun onException(reason: ExceptionReason) {
        val response = ResponseWrapper()
        response.code = reason.code
        response.msg = reason.msg
        response.action = action
        onResponseNext(response)
    }

    override fun onComplete() {

    }

    override fun onNext(t: ResponseWrapper) {
        t.action = action
        // A reply whose code equals the configured logout code triggers logout and reaches neither
        // callback.
        if (NetConfig.instance?.loginOutCode() == t.code) {
            NetConfig.instance?.logout()
        } else {
            // onResponse fires only for successful replies and runs before onResponseNext, which
            // receives every reply that is not a logout.
            if (t.success)
                onResponse(t)
            onResponseNext(t)
        }
    }

    open fun onResponseNext(t: ResponseWrapper) {}
    open fun onResponse(responseData: ResponseWrapper) {}
    open fun action(): Int {
        return 0
    }
}
