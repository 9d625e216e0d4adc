/*
 * Carries a reply's code, message and payload; codes 0 and 200 mean success.
 */
package com.weltetra.wslib.net

data class NetResult<T>(
    val code: Int,
    val msg: String,
    val data: T) {

    fun isSuccess(): Boolean = code == 0 || code == 200

}
