/*
 * Bridges an Rx network stream to LiveData, publishing a NetState for the start, load, end and
 * error phases plus each response, tagged with an action number. Either LiveData may be null, and
 * then only the base observer logic runs.
 */
package com.weltetra.wslib.net

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.Disposable

open class NetObserver(private var loadState: MutableLiveData<NetState>?,
                       private var responseLD: MutableLiveData<ResponseWrapper>?, action:Int? = null):
    DefaultObserver() {
    constructor(action: Int? = 0): this(null, null, action)
    init {
        // A null action falls back to action(); the secondary constructor passes 0 by default, so
        // it skips that fallback unless given null.
        this.action = action ?: this.action()
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        loadState?.value  =  NetState(action, NetState.State.Start)
    }

    override fun onResponseNext(t: ResponseWrapper) {
        super.onResponseNext(t)
        responseLD?.value = t
    }

    override fun onNext(t: ResponseWrapper) {
        super.onNext(t)
        loadState?.value = NetState(action, NetState.State.Load)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        loadState?.value = NetState(action, NetState.State.End)
        loadState?.value = NetState(action, NetState.State.Error)
    }

    override fun onComplete() {
        loadState?.value = NetState(action, NetState.State.End)
    }
}
