/*
 * clickIds supplies view ids and clickView the views themselves, and the array type allows null
 * entries.
 */
package com.weltetra.wslib

import android.view.View

/**
 * Views whose clicks go to the @OnClick method (see ClickBind).
 */
interface ClickListener {
    fun clickIds(): IntArray

    fun clickView(): Array<out View?>
}
