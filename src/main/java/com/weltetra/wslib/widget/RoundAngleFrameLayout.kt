/*
 * Clips its children to rounded corners. It draws them into an offscreen layer and then erases
 * each corner outside a quarter circle. Each corner has its own radius. The radius comes from XML,
 * with a shared radius as the fallback, or from setRadius, which also triggers a redraw.
 * dispatchDraw fixes the order: open the layer, draw the children, cut the four corners, then
 * composite the layer back. A corner whose radius is 0 or less stays square.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.weltetra.wslib.R

/**
 * 带有圆角的FrameLayout
 */
open class RoundAngleFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // 左上圆角半径
    private var topLeftRadius: Float = 0f
    // 右上圆角半径
    private var topRightRadius: Float = 0f
    // 左下圆角半径
    private var bottomLeftRadius: Float = 0f
    // 右下圆角半径
    private var bottomRightRadius: Float = 0f

    // 圆角画笔
    private val roundPaint: Paint = Paint()
    // 图片画笔
    private val imagePaint: Paint = Paint()

    /**
     * Without attributes every radius stays 0, so nothing is rounded until setRadius is called.
     */
    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout)
            // Each corner falls back to this shared radius when its own attribute is missing.
            val allRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_ag_radius, 0f)
            topLeftRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_topLeftRadius, allRadius)
            topRightRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_topRightRadius, allRadius)
            bottomLeftRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_bottomLeftRadius, allRadius)
            bottomRightRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_bottomRightRadius, allRadius)
            ta.recycle()
        }

        roundPaint.color = 0xFFFFFFFF.toInt()
        roundPaint.isAntiAlias = true
        roundPaint.style = Paint.Style.FILL
        // DST_OUT removes the destination pixels wherever this paint draws, scaled by its alpha.
        // The opaque fill therefore clears the corner completely, and its color never shows.
        roundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        // The layer paint uses normal compositing, so restore blends the layer over whatever is
        // already beneath.
        imagePaint.setXfermode(null)
    }

    private fun drawBottomLeft(canvas: Canvas) {
        if (bottomLeftRadius > 0) {
            val h = height
            val withoutRounded = Path()
            // Outlines the region outside the arc: from (0, h-r) down to the corner, across to (r,
            // h), then along the circle centered at (r, h-r) back to the start.
            withoutRounded.moveTo(0F, h - bottomLeftRadius)
            withoutRounded.lineTo(0F, h.toFloat())
            withoutRounded.lineTo(bottomLeftRadius, h.toFloat())
            withoutRounded.arcTo(
                RectF(
                    0F, h - 2 * bottomLeftRadius, bottomLeftRadius * 2, h.toFloat()
                ), 90F, 90F
            )
            withoutRounded.close()
            canvas.drawPath(withoutRounded, roundPaint)
        }
    }

    private fun drawBottomRight(canvas: Canvas) {
        if (bottomRightRadius > 0) {
            val h = height
            val w = width
            val withoutRounded = Path()
            // Same idea mirrored: corner point (w, h), then the arc from angle 0 to 90 on the
            // circle centered at (w-r, h-r).
            withoutRounded.moveTo(w - bottomRightRadius, h.toFloat())
            withoutRounded.lineTo(w.toFloat(), h.toFloat())
            withoutRounded.lineTo(w.toFloat(), h - bottomRightRadius)
            withoutRounded.arcTo(
                RectF(
                    w - 2 * bottomRightRadius, h - 2 * bottomRightRadius, w.toFloat(), h.toFloat()
                ), 0F, 90F
            )
            withoutRounded.close()
            canvas.drawPath(withoutRounded, roundPaint)
        }
    }

    private fun drawTopLeft(canvas: Canvas) {
        if (topLeftRadius > 0) {
            val withoutRounded = Path()
            // With r = 10 the outline runs (0,10) to (0,0) to (10,0). The arc then starts at -90°
            // and sweeps to 180°, returning from (10,0) to (0,10). This leaves only the sliver
            // outside the circle centered at (10,10).
            withoutRounded.moveTo(0F, topLeftRadius)
            withoutRounded.lineTo(0F, 0F)
            withoutRounded.lineTo(topLeftRadius, 0F)
            withoutRounded.arcTo(RectF(0F, 0F, topLeftRadius * 2, topLeftRadius * 2), -90F, -90F)
            withoutRounded.close()
            canvas.drawPath(withoutRounded, roundPaint)
        }
    }

    private fun drawTopRight(canvas: Canvas) {
        if (topRightRadius > 0) {
            val w = width
            val withoutRounded = Path()
            withoutRounded.moveTo(w - topRightRadius, 0F)
            withoutRounded.lineTo(w.toFloat(), 0F)
            withoutRounded.lineTo(w.toFloat(), topRightRadius)
            withoutRounded.arcTo(
                RectF(
                    w - 2 * topRightRadius, 0F, w.toFloat(), topRightRadius * 2
                ), 0F, -90F
            )
            withoutRounded.close()
            canvas.drawPath(withoutRounded, roundPaint)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The layer confines DST_OUT to the children's pixels. Drawn straight onto the canvas, it
        // would also clear whatever was already painted there.
        canvas.saveLayer(
            RectF(
                0F, 0F, canvas.width.toFloat(), canvas.height.toFloat()
            ), imagePaint, Canvas.ALL_SAVE_FLAG
        )
        super.dispatchDraw(canvas)
        // Corners are cut after super.dispatchDraw so they erase the children that were just
        // drawn.
        drawTopLeft(canvas)
        drawTopRight(canvas)
        drawBottomLeft(canvas)
        drawBottomRight(canvas)
        // Composites the layer, minus the erased corners, back onto the canvas.
        canvas.restore()
    }

    /**
     * Gives all four corners the same radius and requests a redraw.
     */
    fun setRadius(radius: Float) {
        topLeftRadius = radius
        topRightRadius = radius
        bottomLeftRadius = radius
        bottomRightRadius = radius
        invalidate()
    }

    fun setRadius(topLeftRadius: Float, topRightRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float) {
        this.topLeftRadius = topLeftRadius
        this.topRightRadius = topRightRadius
        this.bottomLeftRadius = bottomLeftRadius
        this.bottomRightRadius = bottomRightRadius
        invalidate()
    }
}
