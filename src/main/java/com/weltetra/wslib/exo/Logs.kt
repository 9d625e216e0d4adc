/*
 * Logging shortcuts that tag each message with the caller's simple class name. The debug flag
 * gates output, and it starts as whether the app is a debug build. The Any overloads pass to the
 * String ones, except e(Any), which logs every time.
 */
package com.weltetra.wslib.exo

import android.util.Log
import com.blankj.utilcode.util.AppUtils

object Logs {
    /**
     * Because this is a var, logging can be switched on or off at runtime.
     */
    var debug = AppUtils.isAppDebug()
    fun d(tag: Any, text: String) {
        d(tag.javaClass.simpleName, text)
    }

    // 错误日志不受debug开关限制
    fun e(tag: Any, text: String) {
        Log.e(tag.javaClass.simpleName, text)
    }

    fun i(tag: Any, text: String) {
        i(tag.javaClass.simpleName, text)
    }

    fun w(tag: Any, text: String) {
        w(tag.javaClass.simpleName, text)
    }

    fun e(tag: String, text: String) {
        if (debug) {
            Log.e(tag, text)
        }
    }

    fun i(tag: String, text: String) {
        if (debug) {
            Log.i(tag, text)
        }
    }

    fun w(tag: String, text: String) {
        if (debug) {
            Log.w(tag, text)
        }
    }

    fun d(tag: String, text: String) {
        if (debug) {
            Log.d(tag, text)
        }
    }

    /**
     * Prints to standard error, and only when debug is true.
     */
    fun printStackTrace(t: Throwable) {
        if (debug)
            t.printStackTrace()
    }
}
