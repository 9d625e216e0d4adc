/*
 * Settings screen that opens fixed routes for the about, privacy, protocol, report, preference and
 * account-removal pages, and handles logout behind a confirmation alert. initView sets up the rows
 * from the login state, and clickIds supplies the ids that onClick dispatches on.
 */
package com.weltetra.dreamface.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.weltetra.dreamface.Config
import com.weltetra.dreamface.R
import com.weltetra.dreamface.databinding.FragSettingBinding
import com.weltetra.wslib.OnClick
import com.weltetra.wslib.Router
import com.weltetra.wslib.WSClient
import com.weltetra.wslib.show
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.widget.TitleView
import com.blankj.utilcode.util.BarUtils

@Router(event = "设置", path = "")
class SettingFrag : BaseFragment<FragSettingBinding>() {

    @OnClick
    private fun onClick(v: View) {
        // Every branch except logout only navigates to a route string; logout does nothing when no
        // user is logged in.
        when (v.id) {
            R.id.about -> {
                WSClient.navigation("common/about")
            }
            R.id.privacy -> {
                WSClient.navigation("common/privacy")
            }

            R.id.protocol -> {
                WSClient.navigation("common/protocol")
            }

            R.id.report -> {
                WSClient.navigation("common/report_title")
            }

            R.id.preference -> {
                WSClient.navigation("common/ai_setting")
            }

            R.id.logoff -> {
                WSClient.navigation("common/logoff")
            }

            R.id.logout -> {
                if (Config.instance.isLogin()) {
                    // The session is cleared and the hosting activity finished only after the user
                    // confirms the alert.
                    Alert.show(mContext, message = "确定要退出登录吗?") {
                        Config.instance.logout()
                        activity?.finish()
                    }
                }
            }
        }

    }

    /**
     * Returns the same seven ids that the when in onClick handles, so the two lists should change
     * together.
     */
    override fun clickIds(): IntArray {
        return intArrayOf(
            R.id.about,
            R.id.privacy,
            R.id.protocol,
            R.id.report,
            R.id.logout,
            R.id.logoff,
            R.id.preference
        )
    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(requireActivity(),false)

        viewBind.logout.show(Config.instance.isLogin())
        viewBind.logoff.show(Config.instance.isLogin())

        val root = viewBind.about.parent as ViewGroup
        // Every child of the about row's parent is cast to TitleView, so a sibling of any other
        // type would throw ClassCastException here.
        root.children.forEach {
            val title = it as TitleView
            title.titleView().line.setBackgroundColor(Color.parseColor("#1B231C"))
        }
        viewBind.report.showLine(Config.instance.isLogin())
    }

}
