/*
 * Gives page JavaScript an alert call that shows a confirm popup over the top activity.
 */
package com.weltetra.wslib.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup

open class AndroidInterface {

    constructor(act: Activity)

    @JavascriptInterface
    fun alert(msg: String) {
        // Bridge calls arrive off the main thread, so the popup is posted to the main looper.
        Handler(Looper.getMainLooper()).post {
        XPopup.Builder(ActivityUtils.getTopActivity())
            .asConfirm("提示", msg, "取消", "确定", {
                //如果要操作UI需要在UI线程
            }, {
            }, true)
            .show()
        }
    }
}
