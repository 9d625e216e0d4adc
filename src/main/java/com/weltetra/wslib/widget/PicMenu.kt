/*
 * Shows an icon and a text label from an inflated binding, switching both between a normal and a
 * selected look. The colors, icons and label come from XML attributes, from setInfo, or from the
 * companion build, which merges a MenuLayout's shared defaults with per-item attributes. select
 * applies the stored pair for the requested state.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.weltetra.wslib.R
import com.weltetra.wslib.databinding.ViewMenuPicBinding

class PicMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), MenuLayout.Menu {

    /**
     * Inflated without a parent, so init must add its root as a child or nothing shows.
     */
    private val viewBind = ViewMenuPicBinding.inflate(LayoutInflater.from(context))

    private var norColor: Int
    private var selColor: Int
    private var norRes: Int
    private var selRes: Int

    init {
        addView(viewBind.root)

        val array = context.obtainStyledAttributes(attrs, R.styleable.PicMenu, defStyleAttr, 0)

        norColor = array.getColor(R.styleable.PicMenu_pic_txt_color, 0xff8f8f8f.toInt())
        selColor = array.getColor(R.styleable.PicMenu_pic_txt_color_sel, 0xffff8e1c.toInt())

        norRes = array.getResourceId(R.styleable.PicMenu_pic_res, 0)
        selRes = array.getResourceId(R.styleable.PicMenu_pic_res_sel, 0)

        viewBind.text.text = array.getString(R.styleable.PicMenu_pic_txt) ?: ""

        array.recycle()
    }

    override fun select(isSelect: Boolean) {
        viewBind.text.setTextColor(if (isSelect) selColor else norColor)
        viewBind.pic.setImageResource(if (isSelect) selRes else norRes)
    }

    /**
     * Only the label changes at once; the new colors and icons reach the views on the next select
     * call.
     */
    fun setInfo(norColor: Int, selColor: Int, norRes: Int, selRes: Int, text: String) {
        this.norColor = norColor
        this.selColor = selColor
        this.norRes = norRes
        this.selRes = selRes
        viewBind.text.text = text
    }

    fun viewBind(): ViewMenuPicBinding = viewBind

    companion object {
        fun build(
            context: Context, txtColor: Int,
            txtColorSel: Int, textSize: Float,
            iconSize: Float, attrs: MenuLayout.MenuAttrParser.CustomMenuAttrs
        ) = PicMenu(context).apply {
            // Zero width with weight 1 makes items share a horizontal LinearLayout row equally.
            layoutParams = LinearLayout.LayoutParams(0, -1).apply { weight = 1f }
            if (attrs.id != 0) id = attrs.id
            // Non-zero per-item colors override the shared ones; icons and title come from the
            // item attributes unchanged.
            setInfo(
                if (attrs.textColor != 0) attrs.textColor else txtColor,
                if (attrs.textColorSelect != 0) attrs.textColorSelect else txtColorSel,
                attrs.icon, attrs.iconSelect, attrs.title
            )
            // The size is taken as pixels and converted to whole sp: 42 px at scaledDensity 3
            // gives 14 + 0.5, truncated to 14 sp. A result of 0 keeps the layout's text size.
            val tempTextSize = if (attrs.textSize > 0) attrs.textSize else textSize
            if (tempTextSize != 0f) {
                viewBind().text.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    (tempTextSize / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
                )
            }
            // The icon size is used directly in pixels for both sides; 0 keeps the layout's size.
            val tempIconSize = if (attrs.iconSize > 0) attrs.iconSize else iconSize
            if (tempIconSize != 0f) {
                viewBind().pic.layoutParams = viewBind().pic.layoutParams.apply {
                    this.height = tempIconSize.toInt()
                    this.width = tempIconSize.toInt()
                }
            }
        }
    }
}
