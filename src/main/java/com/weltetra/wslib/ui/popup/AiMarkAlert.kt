/*
 * Shows a centered dialog that lets the user keep or drop the AI watermark, then passes the final
 * choice to a callback. show skips the dialog when the watermark is on and the stored ignore flag
 * is set. Otherwise bindContent writes the switch state straight into AIGC.hasAiMark, and the
 * dismiss callback reads it back for block.
 */
package com.weltetra.wslib.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.weltetra.wslib.AIGC
import com.weltetra.wslib.databinding.DialogAiMarkBinding
import com.weltetra.wslib.net.MMKVUtils
import com.weltetra.wslib.show
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

object AiMarkAlert {

    fun show(context: Context, block: (Boolean) -> Unit) {
        // Skip the dialog when the watermark is kept and the user chose not to be asked again
        if (AIGC.hasAiMark && MMKVUtils.bool("ignore_ai_alert", false)) {
            return block(AIGC.hasAiMark)
        }
        val binding = DialogAiMarkBinding.inflate(LayoutInflater.from(context))
        CenterPopup.show(
            context,
            binding.root,
            { configurePopupBuilder(block) }
        ) {
            bindContent(it)
        }
    }

    private fun CenterPopup.bindContent(view: View) {
        val binding = DialogAiMarkBinding.bind(view)

        binding.point.text = "根据您的请求，您可选择“含AI水印(标识)”和”不含AI水印(标识)”的图片，" +
                "如您选择“不含AI水印”的图片，表明您同意以下标识义务和责任:您不得利用基于${AppUtils.getAppName()} AI功能制作、发布、传播虚假信息。您在任何场景下使用、" +
                "发布或传播利用基于${AppUtils.getAppName()} AI功能制作的内容时，应当符合法律法规的要求，并以显著方式标识。"

        // A local copy, flipped and saved on each radio click, so the choice persists even without
        // pressing submit.
        var ignoreAlert = MMKVUtils.bool("ignore_ai_alert", false)
        binding.radio.isChecked = ignoreAlert
        binding.aiSwitch.isChecked = AIGC.hasAiMark

        // When the watermark is off, it shows the notice, hides the "don't ask again" controls and
        // changes the button text.
        fun openState() {
            binding.point.show(!AIGC.hasAiMark)
            binding.radio.show(AIGC.hasAiMark)
            binding.ignore.show(AIGC.hasAiMark)
            binding.submit.text = if (AIGC.hasAiMark) "同意并继续" else "继续"
        }

        binding.radio.setOnClickListener {
            ignoreAlert = !ignoreAlert
            MMKVUtils.put("ignore_ai_alert", ignoreAlert)
            binding.radio.isChecked = ignoreAlert
        }

        // Changes take effect at once through the global flag, not on submit.
        binding.aiSwitch.setOnCheckedChangeListener { _, isChecked ->
            AIGC.hasAiMark = isChecked
            openState()
        }

        // Sets the initial visibility, since the listener fires only on change.
        openState()

        binding.submit.setOnClickListener {
            dismiss()
        }
    }

    private fun XPopup.Builder.configurePopupBuilder(block: (Boolean) -> Unit) {
        setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                // Every dismissal, submit or otherwise, reports the flag as it stands at that
                // moment.
                block(AIGC.hasAiMark)
            }
        })
    }
}
