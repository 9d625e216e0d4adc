/*
 * Draws a looping loading animation of four colored circles around the view's center, each cycle
 * lasting 2.4 seconds. The circles first turn one full rotation at full spread, then slide inward,
 * then are replaced by a single merged circle for the rest of the cycle. A ValueAnimator writes
 * the cycle's progress into animProgress and invalidates, and onDraw splits that value into three
 * phases to place the circles. Sizes come from onSizeChanged, while attaching, detaching and
 * visibility changes start or stop the animator.
 */
package com.weltetra.wslib.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.cos
import kotlin.math.sin

class CircleGatherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Start angles in degrees, giving top, right, bottom and left, since the canvas y axis points
     * down.
     */
    private val baseAngles = floatArrayOf(-90f, 0f, 90f, 180f)

    /**
     * Indexed to match baseAngles; onDraw reads indices 0 to 3, so a replacement array needs at
     * least four entries, and index 2 colors the merged circle.
     */
    var circleColors = intArrayOf(
        Color.parseColor("#FFDCE1"), Color.parseColor("#ff8792"),
        Color.parseColor("#FF2442"), Color.parseColor("#ffebee")
    )
        set(value) {
            field = value
            invalidate()
        }

    private var animProgress = 0f
    private var animator: ValueAnimator? = null
    private var centerX = 0f
    private var centerY = 0f
    private var circleRadius = 0f
    private var maxOffset = 0f

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Progress 0 to 0.4 is the rotation, 0.4 to 0.65 the inward move, 0.65 to 1 the merge; at
        // 0.5, rotatePhase is 1 and expandPhase is (0.5 - 0.4) / 0.25 = 0.4.
        val rotatePhase = if (animProgress < 0.4f) animProgress / 0.4f else 1f
        val expandPhase = when {
            animProgress < 0.4f -> 0f
            animProgress < 0.65f -> (animProgress - 0.4f) / 0.25f
            else -> 1f
        }
        val convergePhase = when {
            animProgress < 0.65f -> 0f
            else -> (animProgress - 0.65f) / 0.35f
        }

        val rotationAngle = rotatePhase * 360f

        // From progress 0.65 until just before 1 only the merged circle is drawn and the loops
        // below are skipped.
        if (expandPhase >= 1f && convergePhase < 1f) {
            val radius = circleRadius
            paint.color = circleColors[2]
            canvas.drawCircle(centerX, centerY, radius, paint)
            return
        }

        // convergePhase is above zero only past progress 0.65, and the branch above returns unless
        // it equals 1, so this loop runs only at progress 1, with the circles back at maxOffset.
        if (convergePhase > 0f) {
            val offset = maxOffset * convergePhase
            for (i in 0..3) {
                val angle = Math.toRadians((baseAngles[i] + rotationAngle).toDouble())
                val cx = centerX + (offset * cos(angle)).toFloat()
                val cy = centerY + (offset * sin(angle)).toFloat()
                paint.color = circleColors[i]
                canvas.drawCircle(cx, cy, circleRadius, paint)
            }
        } else if (expandPhase > 0f) {
            // Offset shrinks linearly from maxOffset to 0; with maxOffset 36 and expandPhase 0.4
            // it is 21.6.
            val offset = (1f - expandPhase) * maxOffset
            for (i in 0..3) {
                val angle = Math.toRadians((baseAngles[i] + rotationAngle).toDouble())
                val cx = centerX + (offset * cos(angle)).toFloat()
                val cy = centerY + (offset * sin(angle)).toFloat()
                paint.color = circleColors[i]
                canvas.drawCircle(cx, cy, circleRadius, paint)
            }
        } else {
            // Rotation phase: circles stay at full spread while turning; at progress 0.2 the added
            // angle is 180 degrees.
            for (i in 0..3) {
                val angle = Math.toRadians((baseAngles[i] + rotationAngle).toDouble())
                val cx = centerX + (maxOffset * cos(angle)).toFloat()
                val cy = centerY + (maxOffset * sin(angle)).toFloat()
                paint.color = circleColors[i]
                canvas.drawCircle(cx, cy, circleRadius, paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // Sizes follow the smaller side; a 200 by 300 view gives radius 16 and maxOffset 36.
        val minSize = minOf(w, h).toFloat()
        circleRadius = minSize * 0.08f
        maxOffset = minSize * 0.18f
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    fun startAnimation() {
        // A running animator is kept, so repeated attach and visibility calls don't stack
        // animators.
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2400
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { anim ->
                animProgress = anim.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /**
     * Dropping the reference lets the next startAnimation build a fresh animator; animProgress
     * keeps its last value, so the last frame stays drawn.
     */
    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }
}
