/*
 * Draws a dashed line, gray by default, along the top edge when the android:orientation attribute
 * is 0 and along the left edge otherwise. The stroke is as thick as the view's height for a
 * horizontal line or its width for a vertical one, and it is centered on that edge.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class DashedLine : View {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        // Reads android:orientation, where 0 means horizontal; the three-argument constructor
        // skips this read, so views built with it stay horizontal.
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.orientation), 0, 0)
        orientation = array.getInt(0, 0)
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val paint = Paint()
    private val path = Path()
    private var orientation = 0
    var color = 0xFF808080.toInt()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = (if (orientation == 0) height else width).toFloat()
        paint.color = color
        // Dashes and gaps are 10 pixels each, with the pattern shifted by a 1-pixel phase.
        val mEffects = DashPathEffect(floatArrayOf(10f, 10f, 10f, 10f), 1f)
        paint.pathEffect = mEffects
        path.moveTo(0f, 0f)
        path.lineTo(
            (if (orientation == 0) width else 0).toFloat(),
            (if (orientation != 0) height else 0).toFloat()
        )
        canvas.drawPath(path, paint)
    }
}
