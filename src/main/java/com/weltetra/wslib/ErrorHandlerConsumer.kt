/*
 * RxJava error consumer that only logs the throwable's message and goes no further.
 */
package com.weltetra.wslib

import com.blankj.utilcode.util.LogUtils

import io.reactivex.rxjava3.functions.Consumer

object ErrorHandlerConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LogUtils.e("errorHandler:${throwable.message}")
    }
}
