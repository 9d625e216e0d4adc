/*
 * ViewBinding whose root is a new empty View, built on the top activity, per call.
 */
package com.weltetra.wslib.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils

class NoneViewBinding:ViewBinding {
    override fun getRoot(): View  = View(ActivityUtils.getTopActivity())
}
