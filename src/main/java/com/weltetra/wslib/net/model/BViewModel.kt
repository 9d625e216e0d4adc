package com.weltetra.wslib.net.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltetra.wslib.net.NetState
import com.weltetra.wslib.net.ResponseWrapper

abstract class BViewModel : ViewModel() {

    /**
     * Exposed as read-only LiveData. The mutable holders are protected, so subclasses publish
     * through them, and are created on first access.
     */
    val loadState: LiveData<NetState> get() = _loadState
    protected val _loadState: MutableLiveData<NetState> by lazy { MutableLiveData<NetState>() }

    val response: LiveData<ResponseWrapper> get() = _response
    protected val _response: MutableLiveData<ResponseWrapper> by lazy { MutableLiveData<ResponseWrapper>() }

}
