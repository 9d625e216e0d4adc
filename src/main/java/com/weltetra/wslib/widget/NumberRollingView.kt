/*
 * Shows a number as text and can count up or down from an old value to a new one. setContent first
 * stops any running animation, then either sets the text directly or parses both strings to
 * integers and starts doAnim. doAnim keeps its animator in rollAnimator so that the next call can
 * cancel it.
 */
package com.weltetra.wslib.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.weltetra.wslib.trimDot
import com.weltetra.wslib.net.JUtils
import io.reactivex.rxjava3.disposables.Disposable

class NumberRollingView : AppCompatTextView {
    private var disposable: Disposable? = null
    private var newNum: Int = 0
    private var oldNum: Int = 0
    private var rollAnimator: ValueAnimator? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun doAnim() {
        // Counts linearly over 500 ms and writes each intermediate integer as the text.
        ValueAnimator.ofInt(oldNum, newNum).also { rollAnimator = it }.apply {
            duration = 500
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                this@NumberRollingView.text = animator.animatedValue.toString()
            }
        }.start()
    }

    /**
     * Animates only when isAnim is set and the strings differ; after an animation, the text is the
     * integer form of num rather than num itself.
     */
    fun setContent(num: String, old: String, isAnim: Boolean = false) {
        disposable?.dispose()
        rollAnimator?.cancel()
        if (num != old && isAnim) {
            newNum = JUtils.toNumber(num.trimDot())
            oldNum = JUtils.toNumber(old.trimDot())
            doAnim()
        } else
            text = num
    }
}
