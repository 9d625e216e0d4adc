/*
 * Activity lifecycle callback that passes each newly created PictureSelector supporter or
 * transparent activity to WSUtils.applyNavigationBarPadding and ignores every other activity.
 */
package com.weltetra.wslib

import android.app.Activity

import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity

class PictureSelectorPaddingCallback : Utils.ActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity) {
        when (activity) {
            is PictureSelectorSupporterActivity, is PictureSelectorTransparentActivity -> {
                WSUtils.applyNavigationBarPadding(activity)
            }
        }
    }
}
