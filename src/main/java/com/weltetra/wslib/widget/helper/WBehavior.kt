/*
 * AppBarLayout behavior that cancels the app bar's own running fling whenever a touch goes down or
 * a nested scroll starts, reaching the parent's private fling fields by reflection.
 * onNestedPreScroll records when a non-touch (fling) nested scroll arrives. The next intercepted
 * touch copies that into _shouldNestedScroll, and while it is set both nested scroll callbacks
 * skip the parent, so the app bar does not move. onStopNestedScroll clears both flags.
 */
package com.weltetra.wslib.widget.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import java.lang.reflect.Field

class WBehavior : AppBarLayout.Behavior {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var _shouldNestedScroll: Boolean = false
    private var _flinging: Boolean = false
    /**
     * Matches the non-touch nested scroll type value 1 (ViewCompat.TYPE_NON_TOUCH).
     */
    private val TYPE_FLING = 1

    /**
     * Reads the field's value from this behavior as T with an unchecked cast; a null field gives
     * null.
     */
    private fun <T> getFieldAny(field: Field?): T? {
        return field?.let {
            it.isAccessible = true
            return it.get(this@WBehavior) as T
        }
    }
    /**
     * Looks up a field declared three superclass levels above WBehavior; it throws
     * NoSuchFieldException if the field is absent, which both callers swallow.
     */
    private fun getHeaderField(field: String):Field{
        return WBehavior::class.java.superclass.superclass.superclass.getDeclaredField(field)
    }

    private fun stopFling(appBar: AppBarLayout)
    {
        // Removes the pending fling runnable from the app bar and nulls the field, then aborts the
        // scroller if it is still animating.
        val headerField = getHeaderField("flingRunnable")
        getFieldAny<Runnable>(headerField)?.run {
            appBar.removeCallbacks(this)
            headerField.set(this@WBehavior, null)
        }
        getFieldAny<OverScroller>(getHeaderField("scroller"))?.run {
            if (!this.isFinished) {
                this.abortAnimation()
            }
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        // Set on every intercepted event, so a touch that follows a fling blocks nested scrolling
        // until the nested scroll stops.
        _shouldNestedScroll = _flinging
        if (ev.actionMasked == MotionEvent.ACTION_DOWN)
        {
            try {
                stopFling(child)
            } catch (ex: Exception) {
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (type == TYPE_FLING) {
            _flinging = true
        }
        if (!_shouldNestedScroll) super.onNestedPreScroll(
            coordinatorLayout,
            child,
            target,
            dx,
            dy,
            consumed,
            type
        )
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (!_shouldNestedScroll) super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        try {
            stopFling(child)
        } catch (ex: Exception) {
        }
        return super.onStartNestedScroll(
            parent,
            child,
            directTargetChild,
            target,
            nestedScrollAxes,
            type
        )
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        // Reset after the parent handles the stop, so the next gesture scrolls the app bar
        // normally.
        _flinging = false
        _shouldNestedScroll = false
    }
}
