/*
 * Activity whose content is a full-size FrameLayout with id frameLayout, built on first use, so
 * fragments can be added into it; view binding is off.
 */
package com.weltetra.wslib.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.weltetra.wslib.R

//frameLayout页
open class FLActivity : BaseActivity<NoneViewBinding>() {
    override fun isBind() = false
    val contentView: FrameLayout by lazy {
        FrameLayout(this).apply {
            id = R.id.frameLayout
            layoutParams = ViewGroup.LayoutParams(-1, -1)
        }
    }

    override fun contentView(): View = contentView
}
