/*
 * Builds a styled two-point deletion notice with SpanUtils and wires the submit button. The button
 * asks for confirmation in an Alert, then logs out and finishes the host activity.
 */
package com.weltetra.wslib.ui.frag

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import com.weltetra.wslib.Router
import com.weltetra.wslib.databinding.FragLogoffBinding
import com.weltetra.wslib.net.NetConfig
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.CommonAct
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.widget.WActionBar
import com.blankj.utilcode.util.SpanUtils

@Router(event = "注销账户", path = "")
class LogoffFrag : BaseFragment<FragLogoffBinding>() {
    override fun initView() {
        super.initView()
        viewBind.action.setStyle(WActionBar.Style.Black)
        val builder = SpanUtils.with(viewBind.text)
        builder.append("1、无法登录\n")
        // 16sp in pixels, bold, dark color
        builder.setFontSize((Resources.getSystem().displayMetrics.scaledDensity * 16.0f + 0.5f).toInt())
        builder.setBold()
        builder.setForegroundColor(Color.parseColor("#1D2124"))
        builder.appendLine()
        builder.append("一旦注销，您将无法使用该账号登录\n")
        builder.appendLine()
        builder.appendLine()
        builder.append("2、信息抹除，无法恢复\n")
        builder.setFontSize((16.0f * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt())
        builder.setBold()
        builder.setForegroundColor(Color.parseColor("#1D2124"))
        builder.appendLine()
        builder.append("注销后将永久抹除相关的所有信息，包括于会员权益个人资料等。")
        builder.append("")
        builder.create()
        viewBind.submit.setOnClickListener {
            onSubmitClick(it)
        }
        // An optional shared button-style hook, invoked only when it has been set.
        CommonAct.commonButtonStyle?.invoke(viewBind.submit, -7)
    }

    private fun onSubmitClick(v: View) {
        Alert.show(mContext, "提示", "注销账户后账户将不可用，确定注销账户吗？",
            popupListener = { _, binding ->
                binding.title.visibility = View.GONE
            },
            confirm = {
                logoutAndExit()
            }
        )
    }

    private fun logoutAndExit() {
        // If getInstance returns null, logout is skipped but the activity still finishes. When the
        // fragment is detached, activity is null and finish is skipped.
        NetConfig.getInstance()?.logout()
        activity?.finish()
    }
}
