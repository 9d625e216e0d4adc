/*
 * Shows a bottom popup that plays an effect template's sample video under its name, with a dismiss
 * button and a confirm button. Confirming closes the popup and then runs the caller's block. Each
 * call creates its own player, and that player is released in the popup's dismiss callback, so it
 * is freed whichever way the popup closes.
 */
package com.weltetra.dreamface.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.weltetra.dreamface.databinding.DialogTempPreviewBinding
import com.weltetra.dreamface.model.bean.EffectTemp
import com.weltetra.wslib.WSUtils
import com.weltetra.wslib.exo.EPlayer
import com.weltetra.wslib.ui.popup.BottomPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

object TempPreviewDialog {
    fun show(context: Context, temp: EffectTemp, block: () -> Unit) {
        val view = DialogTempPreviewBinding.inflate(LayoutInflater.from(context))
        val player = EPlayer(view.player, false)
        WSUtils.applyNavigationBarInsets(view.root)
        BottomPopup.show(
            context, view.root,
            {
                setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        player.release()
                    }
                })
            }
        ) {
            view.title.text = temp.templateName
            view.dismiss.setOnClickListener {
                this@show.dismiss()
            }
            view.confirm.setOnClickListener {
                // The popup is dismissed before block runs, so the preview is already closing when
                // the caller's action starts.
                this@show.dismiss()
                block()
            }
            player.repeatMode(1)
            player.ready(temp.templateSampleVideoUrl, true)
        }
    }
}
