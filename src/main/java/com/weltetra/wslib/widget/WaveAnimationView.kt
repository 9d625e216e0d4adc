/*
 * Draws a stroked wave across the view's vertical center from quadratic curves, and can scroll it
 * sideways forever. The constructor reads colour, crest height, speed, cycle count and starting
 * offset from XML attributes, with defaults of blue, 0, 20, 1 and 0. onDraw rebuilds the path from
 * offsetX on every frame. start() animates offsetX and invalidates on each update, so the wave
 * moves. stop() cancels that animator.
 */
package com.weltetra.wslib.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.weltetra.wslib.R
import kotlin.math.min

class WaveAnimationView : View {

    private val paint: Paint
    val path = Path()
    private var animator: ValueAnimator? = null
    private var waveHeight = 0f
    private var offsetX = 0f
    private var waveColor = Color.BLUE
    private var waveSpeed = 0
    private var waveAmplitude = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        paint = Paint()
        paint.color = waveColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 5f
        paint.isAntiAlias = true
        waveSpeed = 20
        waveAmplitude = 1
        val array = context.obtainStyledAttributes(attrs, R.styleable.WaveAnimationView, defStyleAttr, 0)
        setWaveColor(array.getColor(R.styleable.WaveAnimationView_wv_color, Color.BLUE))
        waveHeight = array.getDimension(R.styleable.WaveAnimationView_wv_height, 0f)
        waveSpeed = array.getInteger(R.styleable.WaveAnimationView_wv_speed, 20)
        waveAmplitude = array.getInteger(R.styleable.WaveAnimationView_wv_amplitude, 1)
        offsetX = array.getDimension(R.styleable.WaveAnimationView_wv_offset, 0f)
        array.recycle()
    }

    private fun setWaveColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        path.moveTo(offsetX, height / 2f)
        // Integer division gives the pixel width of one full wave cycle: a width of 400 with
        // waveAmplitude 2 gives cycles 200 wide.
        val sep = width / waveAmplitude
        // A height of 0 means half the view height. Any other value is clamped so crests stay
        // inside the view.
        waveHeight = if (waveHeight == 0f) height / 2f else min(waveHeight, height / 2f)
        // The path runs to twice the width so it still fills the view after offsetX has shifted
        // left by a full width. With a width of 400 and sep 200, i takes the values 0, 200, 400,
        // 600 and 800.
        for (i in 0..width * 2 step sep) {
            val x = offsetX + i
            val quarter = sep / 4
            val centerY = height / 2f
            // This curve rises to the crest and returns to center at half a cycle. The next curve
            // dips to the trough and ends at a full cycle.
            path.quadTo(quarter + x, centerY - waveHeight, quarter * 2 + x, centerY)
            path.quadTo(quarter * 3 + x, waveHeight + centerY, x + sep, centerY)
        }
        canvas.drawPath(path, paint)
    }

    fun start() {
        if (animator != null) {
            // A running animator is cancelled first so two animators never write offsetX at once.
            animator!!.cancel()
        }
        // The width is read when this line runs, so start() must be called after layout.
        animator = ValueAnimator.ofFloat(0f, -width.toFloat())
        // The speed is scaled to milliseconds per sweep, so the default of 20 takes 2000 ms.
        animator!!.setDuration(waveSpeed * 100L)
        animator!!.repeatCount = ValueAnimator.INFINITE
        animator!!.interpolator = LinearInterpolator()
        animator!!.addUpdateListener { animation ->
            offsetX = animation.animatedValue as Float
            invalidate()
        }
        animator!!.start()
    }

    fun stop() {
        if (animator != null) {
            animator!!.cancel()
        }
    }
}
