/*
 * Wraps a caller-supplied view in XPopup's CenterPopupView so it shows centred on screen. build
 * configures an XPopup.Builder, binds the popup with asCustom and returns it unshown, while show
 * builds its own builder and displays the popup at once. addInnerContent centres the view in the
 * container, and onCreate then passes the popup and view to the listener.
 */
package com.weltetra.wslib.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 *
 * @description 使用CenterPopup实现类似封装类视图, 提供默认onCreate函数和依附View
 *
 */
@SuppressLint("ViewConstructor")
class CenterPopup(
    context: Context,
    private val view: View,
    private val _popupListener: (CenterPopup, View) -> Unit,

    ) : CenterPopupView(context) {

    companion object {
        fun build(
            context: Context,
            view: View,
            builderListener: ((XPopup.Builder) -> Unit)? = null,
            popupListener: (CenterPopup, View) -> Unit,
        ): CenterPopupView {
            val builder = XPopup.Builder(context)
            // Caller changes are applied before asCustom binds this builder to the popup.
            builderListener?.run { this(builder) }
            val popupView = CenterPopup(context, view, popupListener)
            builder.asCustom(popupView)
            return popupView
        }

        fun show(
            context: Context,
            view: View,
            builderListener: (XPopup.Builder.() -> Unit)? = null,
            popupListener: CenterPopup.(View) -> Unit,
        ) {
            XPopup.Builder(context).run {
                builderListener?.invoke(this)
                asCustom(CenterPopup(context, view, popupListener)).show()
            }
        }
    }

    override fun addInnerContent() {
        contentView = view
        // Existing params become FrameLayout.LayoutParams: margin params keep their margins
        // through the MarginLayoutParams constructor, and plain params keep only width and height.
        var layoutParams: FrameLayout.LayoutParams? = view.layoutParams?.let { lp ->
            when (lp) {
                is FrameLayout.LayoutParams -> lp
                is ViewGroup.MarginLayoutParams -> FrameLayout.LayoutParams(lp)
                else -> FrameLayout.LayoutParams(lp)
            }
        }
        if (null == layoutParams) {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // Gravity is always set to CENTER, replacing any gravity the view's own FrameLayout params
        // carried.
        layoutParams.gravity = Gravity.CENTER
        centerPopupContainer.addView(contentView, layoutParams)
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onCreate() {
        super.onCreate()
        _popupListener.invoke(this, view)
    }
}
