/*
 * Forwards any Rx error from the Alipay call to the listener as two nulls.
 */
package com.weltetra.wslib

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorConsumer(private val payListener: (String?, String?) -> Unit) : Consumer<Throwable> {
    override fun accept(t : Throwable){
        payListener(null, null)
    }
}
