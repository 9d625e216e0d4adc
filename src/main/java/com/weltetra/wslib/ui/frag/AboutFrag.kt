/*
 * Shows the app name and version from AppUtils, with the version shown as, for example, "V 1.2.0".
 * Then it asynchronously fills the html view with the "aboutUs" field of the data that
 * WSUtils.getAppInfo returns.
 */
package com.weltetra.wslib.ui.frag

import android.text.Html
import com.weltetra.wslib.Router
import com.weltetra.wslib.WSUtils
import com.weltetra.wslib.databinding.FragAboutBinding
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.WActionBar
import com.blankj.utilcode.util.AppUtils

@Router(event = "关于", path = "")
class AboutFrag : BaseFragment<FragAboutBinding>() {
    override fun initView() {
        super.initView()
        viewBind.action.setStyle(WActionBar.Style.Black)
        viewBind.name.text = AppUtils.getAppName()
        viewBind.version.text = "V " + AppUtils.getAppVersionName()
        WSUtils.getAppInfo { data ->
            if (data != null) {
                // A null payload or a null parse result leaves the html view unchanged.
                JUtils.parse(data.toString(), String::class.java, "aboutUs")?.run {
                    viewBind.html.text = Html.fromHtml(this)
                }
            }
        }
    }
}
