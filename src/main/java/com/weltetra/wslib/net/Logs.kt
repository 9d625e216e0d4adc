/*
 * Forwards messages to Android Log, gated by a debug flag that starts from whether the app is a
 * debug build and can be reassigned at runtime. The Any overloads use the tag object's simple
 * class name.
 */
package com.weltetra.wslib.net

import android.util.Log
import com.blankj.utilcode.util.AppUtils

object Logs{

    var debug = AppUtils.isAppDebug()

    /**
     * Unlike the other Any overloads, this one calls Log.e directly and so logs even when debug is
     * false.
     */
    fun e(tag: Any, text: String){
        Log.e(tag.javaClass.simpleName, text)
    }

    fun i(tag: Any, text: String){
        i(tag.javaClass.simpleName, text)
    }

    fun w(tag: Any, text: String){
        w(tag.javaClass.simpleName, text)
    }

    fun d(tag: Any, text: String){
        d(tag.javaClass.simpleName, text)
    }

    /**
     * Stack traces are printed only while debug is true.
     */
    fun printStackTrace(t: Throwable){
        if(debug){
            t.printStackTrace()
        }
    }

    fun e(tag: String, text: String){
        if(debug) {
            Log.e(tag, text)
        }
    }

    fun i(tag: String, text: String){
        if(debug) {
            Log.i(tag, text)
        }
    }

    fun w(tag: String, text: String){
        if(debug) {
            Log.w(tag, text)
        }
    }

    fun d(tag: String, text: String){
        if(debug) {
            Log.d(tag, text)
        }
    }
}
