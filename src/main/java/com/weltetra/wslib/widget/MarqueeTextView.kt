/*
 * A single-line text view that scrolls text too long to fit in a marquee that repeats without
 * limit.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context,attrs,defStyleAttr){
    init {
        setSingleLine()
        setEllipsize(TextUtils.TruncateAt.MARQUEE)
        setFocusable(true)
        setMarqueeRepeatLimit(-1)
        setFocusableInTouchMode(true)
    }
    private var mEnableFocus=true
    /**
     * Reports mEnableFocus instead of real focus, so the marquee can keep running while another
     * view holds focus; setMarqueue(false) turns that off.
     */
    override fun isFocused(): Boolean {
        return mEnableFocus
    }
    fun setMarqueue(flag:Boolean){
        mEnableFocus=flag
    }
}
