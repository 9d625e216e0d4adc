/*
 * Extension functions that subscribe an Observable<ResponseWrapper> on the IO scheduler and
 * deliver results on the Android main thread, to lambdas, a TypeObserver or LiveData through
 * NetObserver. The start overloads pass their arguments down to one another and end at
 * start(DefaultObserver), which applies the threading. Most entry points first check
 * RetrofitUtils.allowAccessProxy and AntiPacketSniffer. When proxy access is disallowed and
 * sniffing is detected, get reports ExceptionReason.PROXY through error, while the lambda and
 * LiveData start overloads throw through ExceptionThrowingCallbacks. The start(loadState,
 * response, action) overload skips the check.
 */
package com.weltetra.wslib.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type
import org.json.JSONObject
import unnamed.ExceptionThrowingCallbacks

/**
 * The reified O lets callers skip passing a Type; O's full type, with its type arguments (a
 * List<Model> keeps Model), is forwarded to get as outType.
 */
inline fun <reified O> Observable<ResponseWrapper>.call(
    lifecycleOwner: LifecycleOwner?,
    noinline error: (t: ResponseWrapper) -> Unit = {},
    noinline end: () -> Unit = {},
    noinline explainData: (String) -> String = {it},
    noinline success: (O) -> Unit){
    get(lifecycleOwner, object : TypeToken<O>() {}.type, error, end, explainData, success)
}
/**
 * Subscribes with a TypeObserver that converts the response data to outType before calling
 * success. The default outType of String hands the data over as text.
 */
fun <O> Observable<ResponseWrapper>.get(
    lifecycleOwner: LifecycleOwner? = null,
    outType: Type? = String::class.java,
    error: (t: ResponseWrapper) -> Unit = {},
    end: () -> Unit = {},
    explainData: (String) -> String = {it},
    success: (O) -> Unit
) {
    // The rejection happens before subscribing, so no request is made, and only error fires; end
    // is not called.
    if (!RetrofitUtils.allowAccessProxy && AntiPacketSniffer.isBeingSniffed()) {
        val wrapper = ResponseWrapper()

        error(wrapper.apply {
            code = ExceptionReason.PROXY.code
            msg = ExceptionReason.PROXY.msg
        })
        return@get
    }
    // TypeObserver receives explainData as well, so a caller can rework the raw data string before
    // it is turned into O.
    this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            TypeObserver(
                lifecycleOwner,
                success,
                outType,
                error,
                end,
                explainData
            )
        )
}
fun Observable<ResponseWrapper>.start(
    onSuccess: (t: ResponseWrapper) -> Unit = {},
    onError: (t: ResponseWrapper) -> Unit = {},
    onStart: (d: Disposable) -> Unit = {},
    onComplete: () -> Unit = {}) {
    // Here the proxy rejection is thrown as an IllegalStateException instead of onError, so none of
    // the passed callbacks fire.
    if (!RetrofitUtils.allowAccessProxy && AntiPacketSniffer.isBeingSniffed()) {
        val state = ResponseWrapper().apply {
            code = ExceptionReason.PROXY.code
            msg = ExceptionReason.PROXY.msg
        }
        ExceptionThrowingCallbacks.throwException(state.msg)
        return
    }
    // Each override calls super first, so NetObserver's own handling still runs before the
    // caller's lambda.
    start(object : NetObserver() {
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            onStart(d)
        }

        override fun onComplete() {
            super.onComplete()
            onComplete.invoke()
        }

        override fun onResponseNext(t: ResponseWrapper) {
            super.onResponseNext(t)
            // success was set by ResponseConverter, for example for code 0 or 200, so a body
            // parsed with code 500 goes to onError rather than onSuccess.
            if (t.success) {
                onSuccess(t)
            } else {
                onError(t)
            }
        }

    })


}

/**
 * This overload has no proxy check and hands the LiveData straight to NetObserver.
 */
fun Observable<ResponseWrapper>.start(
    loadState: MutableLiveData<NetState>? = null,
    response: MutableLiveData<ResponseWrapper>? = null,
    action: Int?=null
){
    start(NetObserver(loadState, response, action))
}

fun Observable<ResponseWrapper>.start(
    liveData: MutableLiveData<JSONObject>,
   vararg keys: String
) {
    // Passes null as the second argument, followed by the keys, so the keys still reach the vararg
    // after one defaulted parameter.
    start(liveData,null,*keys)
}

fun Observable<ResponseWrapper>.start(
    liveData: MutableLiveData<JSONObject>,
    loadState: MutableLiveData<NetState>? = null,
    response: MutableLiveData<ResponseWrapper>? = null,
    action: Int? = 0,
    vararg keys: String,
) {
    // Fills every positional slot up to type, with type null, so the result is read through
    // parseJson as a JSONObject.
    start(liveData,loadState,response,action,null,*keys)
}


fun Observable<ResponseWrapper>.start(
    liveData: MutableLiveData<*>,
    type: Type? = null,
    vararg keys: String,
) {

    // Null state, response and action let only liveData and the typed parse take effect.
    start(liveData,null,null,null,type,*keys)
}

fun <T> Observable<ResponseWrapper>.start(
    liveData: MutableLiveData<T>,
    data: MutableLiveData<NetState>? = null,
    response: MutableLiveData<ResponseWrapper>? = null,
    integer: Int? =null,
    type: Type? = null,
    vararg keys: String
) {
    if (!RetrofitUtils.allowAccessProxy && AntiPacketSniffer.isBeingSniffed()) {
        val state = ResponseWrapper().apply {
            code = ExceptionReason.PROXY.code
            msg = ExceptionReason.PROXY.msg
        }
        ExceptionThrowingCallbacks.throwException(state.msg)
        return
    }

    start(object : NetObserver(data, response, integer) {
        override fun onResponse(responseData: ResponseWrapper) {
            super.onResponse(responseData)
            // Failed responses leave liveData unchanged; super.onResponse has already passed them
            // to the NetState and response LiveData.
            if (!responseData.success) {
                return
            }
            // Without a type, the value from parseJson(keys) is cast to T; with a type,
            // parses(type, keys) builds the object.
            if (type == null) {
                liveData.value = (responseData.parseJson(*keys) as T)
            } else {
                liveData.value = responseData.parses(type, *keys)
            }
        }

    })


}


fun Observable<ResponseWrapper>.start(
    observer: DefaultObserver
) {
    // compose applies subscribeOn and observeOn in one place, so each start overload gets the same
    // thread switching.
    compose(ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }).subscribe(observer)
}
