/*
 * Draws a rounded progress bar as a background round rect with a progress round rect on top. In
 * determinate mode the progress rect grows from the left edge in proportion to progress over max;
 * in indeterminate mode a ValueAnimator widens a centered rect from zero to full width each second
 * and restarts. The indeterminate setter, setVisibility and the attach and detach hooks start or
 * cancel that animator, and the property setters invalidate so changes show on the next draw.
 */
package com.weltetra.wslib.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.weltetra.wslib.R

class ColorProgress : View {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ColorProgress, defStyleAttr, 0)
        bgColor = array.getColor(R.styleable.ColorProgress_cp_bg_color, Int.MAX_VALUE)
        // -1 as an ARGB int is opaque white, used when no progress color attribute is set.
        val color = array.getColor(R.styleable.ColorProgress_cp_progress_color, -1)
        progressColor = color
        array.recycle()
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private lateinit var paint: Paint
    private var indeterminateProgress = 0

    var max = 100
        set(value) {
            field = value
            invalidate()
        }
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }
    var progressColor = 0
        set(value) {
            val changed = field != value
            field = value
            if (changed) {
                invalidate()
            }
        }
    var indeterminate = false
        set(value) {
            field = value
            // Turning indeterminate off cancels the animator and redraws in determinate mode;
            // turning it on restarts from zero width.
            if (value) startAnim() else {
                animator?.cancel()
                invalidate()
            }
        }
    var bgColor = 0
        set(value) {
            field = value
            invalidate()
        }
    private var animator: ValueAnimator? = null
    private fun getProgressRect(): RectF {
        // The indeterminate rect is centered: for width 200 and indeterminateProgress 50 it spans
        // 75 to 125.
        return if (indeterminate) RectF(
            (width - indeterminateProgress) / 2f,
            0f,
            (width - indeterminateProgress) / 2f + indeterminateProgress,
            height.toFloat()
        )
        else {
            // Width is progress over max of the view width, so progress 30, max 120 and width 200
            // put the right edge at 50; when progress exceeds max or max is 0 the bar is drawn
            // full.
            RectF(
                0f, 0f, if (progress <= max && max != 0) progress.toFloat() / max * width else
                    width.toFloat(), height.toFloat()
            )
        }
    }

    private fun startAnim() {
        indeterminateProgress = 0
        // A started animator is cancelled before being replaced so two listeners never both drive
        // indeterminateProgress.
        if (animator != null && animator!!.isStarted) {
            animator?.cancel()
        }
        // Each frame scales the animated fraction by the current width, so a later resize is followed.
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.repeatMode = ValueAnimator.RESTART
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.duration = 1000
        animator?.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            indeterminateProgress = (animation.animatedFraction * width).toInt()
            invalidate()
        })

        animator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = bgColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), width / 2f, width / 2f, paint)
        paint.color = progressColor
        // The progress rect uses the same radii as the background so its ends follow the track's
        // shape.
        canvas.drawRoundRect(getProgressRect(), width / 2f, width / 2f, paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the animation after reattach, since onDetachedFromWindow cancels it.
        if (indeterminate && visibility == VISIBLE) startAnim()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Starts the animation only when shown and indeterminate, and cancels it for INVISIBLE and
     * GONE; visibility changes of parent views don't pass through this method.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE && indeterminate) startAnim()
        else animator?.cancel()
    }
}
