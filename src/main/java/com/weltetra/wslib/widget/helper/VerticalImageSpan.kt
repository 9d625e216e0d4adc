/*
 * Image span whose getSize stretches the line's font metrics to the drawable's height, and whose
 * draw places the drawable at the top, baseline, center or bottom of that line.
 */
package com.weltetra.wslib.widget.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticalImageSpan (
    drawable: Drawable,
    val align:Int? = ALIGN_TOP
) : ImageSpan(drawable){
    companion object{
        const val ALIGN_BOTTOM = 0
        const val ALIGN_BASELINE = 1
        const val ALIGN_CENTER = 2
        const val ALIGN_TOP = 3
    }

    private val mDrawable: Drawable = drawable

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val d = drawable
        val rect = (d ?: mDrawable).bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            // Example: a drawable 60 px tall with a 40 px font gives fontBounds 30, fontBaseMent
            // 10 and drawOffset 20, so top -40 and bottom 20 span the full 60 px.
            val fontBounds = (rect.bottom - rect.top) / 2
            val fontBaseMent = fontHeight / 4
            val drawOffset = fontBounds - fontBaseMent

            fm.top =( -(fontBounds + fontBaseMent))
            fm.ascent = fm.top
            fm.bottom =drawOffset
            fm.descent = drawOffset
        }
        // The span's width is the drawable's right bound.
        return rect.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val d = drawable
        // Saved so that the translate below does not carry over to later drawing, even if drawing
        // throws.
        val save = canvas.save()
        var imgTop = top
        try {
            // bounds.bottom serves as the image height; for example, top 0, bottom 60 and height
            // 40 give 10 for center. A null or unknown align also centers the image.
            imgTop = when (align) {
                ALIGN_TOP -> top
                ALIGN_BASELINE -> y - d.bounds.bottom
                ALIGN_CENTER -> (bottom + top - d.bounds.bottom) / 2
                ALIGN_BOTTOM ->  bottom - d.bounds.bottom
                else -> imgTop + (bottom - top - d.bounds.bottom) / 2
            }
            canvas.translate(x, imgTop.toFloat())
            d.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }
}
