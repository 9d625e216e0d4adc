/*
 * Adjusts the library line indicator after the superclass has placed the line for each scroll
 * step. It moves mLineRect and then sets or clears a horizontal gradient on mPaint, so the line is
 * drawn from the changed rect and paint.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * LinePagerIndicator whose line, in MODE_EXACTLY, sits xOffset to the right of the title's centre
 * instead of on it, and fades from its colour to endColor from left to right when endColor is set.
 */
class OffsetLinePagerIndicator(context: Context) : LinePagerIndicator(context) {

    /** Colour at the right end of the line; 0 draws the line in its plain colour. */
    var endColor: Int = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        if (mPositionDataList.isNullOrEmpty()) return
        // The shift runs after super, so it moves the rect super has just placed. Other modes keep
        // the superclass placement.
        if (mMode == MODE_EXACTLY) mLineRect.offset(mXOffset, 0f)
        // The gradient spans the shifted rect exactly, so it is rebuilt on every step, and CLAMP
        // holds the end colours past its ends. With endColor 0 the shader is cleared.
        mPaint.shader = if (endColor != 0) {
            LinearGradient(mLineRect.left, 0f, mLineRect.right, 0f, mPaint.color, endColor, Shader.TileMode.CLAMP)
        } else null
    }
}
