/*
 * Holds a code, message and string payload, treating code 0 or 200 as success.
 */
package com.weltetra.wslib.net

data class StringResult(var code: Int = -1, var msg: String = "", var data: String = "") {

    fun success(): Boolean = code == 0 || code == 200
}
