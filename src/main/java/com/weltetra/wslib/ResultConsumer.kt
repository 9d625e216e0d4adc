/*
 * Passes the Alipay result map's resultStatus and result entries to the listener; a missing key
 * becomes null.
 */
package com.weltetra.wslib

import io.reactivex.rxjava3.functions.Consumer

internal class ResultConsumer(private val payListener: (String?, String?) -> Unit) : Consumer<Map<String, String>> {
    override fun accept(resultMap : Map<String, String>) {
        payListener(resultMap["resultStatus"], resultMap["result"])
    }
}
