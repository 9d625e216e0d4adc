/*
 * Gives subclasses a response holder and a load-state holder, each created on the first call to
 * its accessor, with the same object returned on every later call.
 */
package com.weltetra.wslib.net.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.weltetra.wslib.net.NetState
import com.weltetra.wslib.net.ResponseWrapper

abstract class BAViewModel(app: Application): AndroidViewModel(app) {
    fun response() = response ?: MutableLiveData<ResponseWrapper>().also { response = it }
    fun state() = loadState ?: MutableLiveData<NetState>().also { loadState = it }

    private var response: MutableLiveData<ResponseWrapper>? = null
    private var loadState: MutableLiveData<NetState>? = null
}
