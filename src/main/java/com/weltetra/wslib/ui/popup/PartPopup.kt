/*
 * Shows a caller-supplied view as a partial-shadow popup anchored to another view, using XPopup's
 * PartShadowPopupView. build sets the anchor on a new XPopup.Builder, applies the caller's changes
 * and binds the popup with asCustom; show also displays it and returns it. onCreate passes the
 * popup and view to the listener.
 */
package com.weltetra.wslib.ui.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView

class PartPopup(
    context: Context,
    private val view: View,
    private val _popupListener: (PartPopup, View) -> Unit
) : PartShadowPopupView(context) {

    companion object {
        fun build(
            context: Context,
            view: View,
            atView: View,
            builderListener: ((XPopup.Builder) -> Unit)? = null,
            popupListener: (PartPopup, View) -> Unit
        ): PartPopup {
            // The anchor is set first, so builderListener can still change it.
            val builder = XPopup.Builder(context).atView(atView)
            builderListener?.run { this(builder) }
            val popupView = PartPopup(context, view, popupListener)
            builder.asCustom(popupView)
            return popupView
        }

        fun show(
            context: Context,
            view: View,
            atView: View,
            builderListener: ((XPopup.Builder) -> Unit)? = null,
            popupListener: (PartPopup, View) -> Unit
        ): PartPopup {
            val popupView = build(context, view, atView, builderListener, popupListener)
            popupView.show()
            return popupView
        }
    }

    override fun addInnerContent() {
        val layoutParams = view.layoutParams
        // Without layout params the view fills the width at content height.
        val params = layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        attachPopupContainer.addView(view, params)
    }

    override fun onCreate() {
        super.onCreate()
        _popupListener.invoke(this, view)
    }

}
