/*
 * Shows a caller-supplied view as a bottom popup built on XPopup's BottomPopupView. build makes an
 * XPopup.Builder, lets the caller adjust it, then binds the popup with asCustom, and show also
 * displays it. The library calls addInnerContent to place the view in the bottom container, then
 * onCreate hands the popup and view to the listener.
 */
package com.weltetra.wslib.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class BottomPopup(
    context: Context,
    private val view: View,
    private val _popupListener: (BottomPopup, View) -> Unit,
) : BottomPopupView(context) {


    companion object {
        fun build(
            context: Context,
            view: View,
            builderListener: ((XPopup.Builder) -> Unit)? = null,
            popupListener: (BottomPopup, View) -> Unit,
        ): BottomPopup {
            val builder = XPopup.Builder(context)
            builderListener?.run { this(builder) }

            val popupView = BottomPopup(context, view, popupListener)
            builder.asCustom(popupView)
            return popupView
        }

        /**
         * The receiver-style lambda types are interchangeable with build's plain function types,
         * so callers can use this for the builder or the popup.
         */
        fun show(
            context: Context,
            view: View,
            builderListener: (XPopup.Builder.() -> Unit)? = null,
            popupListener: BottomPopup.(View) -> Unit,
        ) {
            val popupView = build(context, view, builderListener, popupListener)
            popupView.show()
        }
    }

    override fun addInnerContent() {
        val layoutParams = view.layoutParams

        // The view keeps its own layout params; without any, it fills the width at content height.
        val params = layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bottomPopupContainer.addView(view, params)
    }

    override fun onCreate() {
        super.onCreate()
        _popupListener.invoke(this, view)
    }

}
