/*
 * Builds a settings row by inflating its binding into this FrameLayout and applying the XML
 * attributes once, at construction. The setters change the text and visibility later on. Callers
 * that need more than the setters offer reach the child views through titleView(), or through the
 * TextView that subTitle returns.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.weltetra.wslib.R
import com.weltetra.wslib.databinding.ViewTitleBinding

/**
 * 设置项: icon, title, sub text (with its arrow) and a divider line, from view_title.
 * Attributes: tv_res icon (none hides it), tv_title / tv_title_color, tv_sub_color,
 * tv_arrow_color (tints the sub's drawables), tv_line (divider, shown by default).
 */
open class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated views become children of this layout. This
     * initializer runs before init, so the views exist when the attributes are applied.
     */
    private val viewBind = ViewTitleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        // 0 is the value for an absent attribute. In that case setImageResource is skipped and the
        // icon is hidden.
        val res = ta.getResourceId(R.styleable.TitleView_tv_res, 0)
        if (res != 0) viewBind.icon.setImageResource(res)
        showIcon(res != 0)
        // A missing title sets empty text.
        viewBind.title.text = ta.getString(R.styleable.TitleView_tv_title) ?: ""
        // Each colour is applied only when its attribute is present, so the layout's own colours
        // stay otherwise. The 0 default is never used.
        if (ta.hasValue(R.styleable.TitleView_tv_title_color)) {
            viewBind.title.setTextColor(ta.getColor(R.styleable.TitleView_tv_title_color, 0))
        }
        if (ta.hasValue(R.styleable.TitleView_tv_sub_color)) {
            viewBind.sub.setTextColor(ta.getColor(R.styleable.TitleView_tv_sub_color, 0))
        }
        // The tint covers every compound drawable on the sub text, which is how the arrow gets its
        // colour.
        if (ta.hasValue(R.styleable.TitleView_tv_arrow_color)) {
            TextViewCompat.setCompoundDrawableTintList(
                viewBind.sub, ColorStateList.valueOf(ta.getColor(R.styleable.TitleView_tv_arrow_color, 0))
            )
        }
        showLine(ta.getBoolean(R.styleable.TitleView_tv_line, true))
        // This returns the TypedArray for reuse, and ta must not be read after this line.
        ta.recycle()
    }

    fun titleView(): ViewTitleBinding = viewBind

    fun title(title: String) {
        viewBind.title.text = title
    }

    /**
     * Sets the text on the right and returns its view, for further styling.
     */
    fun subTitle(sub: String): TextView {
        viewBind.sub.text = sub
        return viewBind.sub
    }

    fun showIcon(show: Boolean) {
        viewBind.icon.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showLine(show: Boolean) {
        viewBind.line.visibility = if (show) View.VISIBLE else View.GONE
    }
}
