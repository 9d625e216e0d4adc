/*
 * Shows a switch for the AIGC watermark flag and asks for confirmation in a dialog before turning
 * the watermark off.
 */
package com.weltetra.wslib.ui.frag

import com.weltetra.wslib.AIGC
import com.weltetra.wslib.Router
import com.weltetra.wslib.databinding.DialogAlertBinding
import com.weltetra.wslib.databinding.FragPreferenceBinding
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.widget.WActionBar
import com.lxj.xpopup.XPopup

@Router(event = "AI设置", path = "")
class PreferenceFrag : BaseFragment<FragPreferenceBinding>() {


    override fun initView() {
        super.initView()
        viewBind.action.setStyle(WActionBar.Style.Black)
        // The switch is the inverse of AIGC.hasAiMark: checked means no watermark.
        viewBind.aiSwitch.isChecked = !AIGC.hasAiMark
        viewBind.aiSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Checking alone changes nothing; the third callback unchecks the switch,
                // re-entering this listener with false, which sets hasAiMark to true, while the
                // fourth sets hasAiMark to false.
                Alert.show(mContext, "去除 AIGC 水印提示", "包含 AI 生成/合成内容时，开启后，保存的内容将不展示 AIGC 水印!" ,
                    { builder: XPopup.Builder ->
                        builder.dismissOnBackPressed(false)
                        builder.dismissOnTouchOutside(false)
                        builder.isRequestFocus(false)
                    },
                    { _: Alert, binding: DialogAlertBinding ->
                        binding.cancel.text = "取消"
                        binding.confirm.text = "同意"
                    },
                    {
                        viewBind.aiSwitch.isChecked = false
                    },
                    {
                        AIGC.hasAiMark = false
                    })
            }
            else {
                AIGC.hasAiMark = true
            }
        }
    }
}
