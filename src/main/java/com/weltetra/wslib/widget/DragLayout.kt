/*
 * Lets children tagged with DRAG be dragged around this ConstraintLayout with a ViewDragHelper,
 * while other children and empty space stay untouched. The helper's callback keeps the dragged
 * child 16dp inside the bounds, with the top edge also kept below the status bar. On release the
 * child slides to the nearer side edge, and computeScroll drives each frame of that slide. The
 * last clamped position is stored in dragOriLeft/dragOriTop and reused in onLayout, so a relayout
 * keeps the child where it was dropped. Touches pass through onInterceptTouchEvent and
 * onTouchEvent into the helper, and an optional listener is told whether each event is over a
 * draggable child.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

class DragLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Tag value that marks a child as draggable; it is compared against child.tag with ==.
     */
    val DRAG = "drag"
    private var onClickListener: OnClickListener? = null
    /**
     * Last clamped top of the dragged child; it is shared by the clamp, release and layout code. A
     * value of 0 together with dragOriLeft == 0 means nothing has been dragged yet.
     */
    private var dragOriTop = 0
    private var dragOriLeft = 0
    /**
     * 16dp in pixels, used as the margin kept between the dragged child and each edge.
     */
    private var dp16 = SizeUtils.dp2px(16f)

    private val viewDragHelper: ViewDragHelper by lazy {
        ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun getViewHorizontalDragRange(child: View): Int {
                return width - child.width
            }

            override fun getViewVerticalDragRange(child: View): Int {
                return height - child.height
            }

            // Only DRAG-tagged children can be captured, and capturing also asks the ancestors to
            // stop intercepting so they do not take over the drag.
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                val isDrag = child.tag == DRAG
                disallowInterceptTouchEvent(isDrag)
                return isDrag
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                return if (child.tag == DRAG) {
                    // Keeps left within [dp16, width - dp16 - child.width]; e.g. width 1080, child
                    // 200 and dp16 48 give [48, 832], so 900 becomes 832.
                    dragOriLeft =
                        if (left < dp16) dp16 else if (left > width - dp16 - child.width) width - dp16 - child.width else left
                    dragOriLeft
                } else
                    left
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return if (child.tag == DRAG) {
                    // Same clamp vertically, but the top bound also adds the status bar height so
                    // the child cannot slide under it.
                    dragOriTop =
                        if (top < dp16 + BarUtils.getStatusBarHeight()) dp16 + BarUtils.getStatusBarHeight() else if (top > height - dp16 - child.height) height - dp16 - child.height else top
                    dragOriTop
                } else
                    top
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                if (releasedChild.tag == DRAG) {
                    // Snap to whichever side edge the child's center is closer to
                    val isRight =
                        dragOriLeft + releasedChild.width / 2 > width / 2
                    val finalLeft =
                        if (isRight) width - dp16 - releasedChild.width else dp16

                    // Starts the settle animation from the stored top, so only the horizontal
                    // position changes; postInvalidateOnAnimation triggers computeScroll to
                    // advance it.
                    viewDragHelper.settleCapturedViewAt(finalLeft, dragOriTop)
                    postInvalidateOnAnimation()
                    disallowInterceptTouchEvent(false)
                }
            }
        })
    }

    private fun disallowInterceptTouchEvent(isDisallow: Boolean) {
        // Applies to both parent and grandparent, but only when a grandparent exists; otherwise
        // the call does nothing.
        if (parent.parent != null) {
            parent.requestDisallowInterceptTouchEvent(isDisallow)
            parent.parent.requestDisallowInterceptTouchEvent(isDisallow)
        }
    }

    override fun computeScroll() {
        // Keeps requesting frames until the helper reports that the settle has finished.
        if (viewDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    /**
     * Receives the raw event action and whether a DRAG-tagged child is under the pointer.
     */
    var touchStateListener: ((Int, Boolean) -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val interceptTouchEvent = viewDragHelper.shouldInterceptTouchEvent(ev)
        val view = viewDragHelper.findTopChildUnder(ev.x.toInt(), ev.y.toInt())
        touchStateListener?.invoke(ev.action, view?.tag == DRAG)
        disallowInterceptTouchEvent(view?.tag == DRAG)
        // The stored click listener fires for any event action that the helper does not intercept
        // and that lands on no child, since setOnClickListener bypasses View's own click handling.
        if (!interceptTouchEvent && viewDragHelper.findTopChildUnder(
                ev.x.toInt(),
                ev.y.toInt()
            ) == null
        ) {
            onClickListener?.onClick(this)
        }
        return interceptTouchEvent
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Restore the dragged child's position after a relayout
        if (dragOriTop != 0 || dragOriLeft != 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.tag == DRAG) {
                    val isRight =
                        dragOriLeft + child.width / 2 > width / 2
                    val finalLeft =
                        if (isRight) width - dp16 - child.width else dp16
                    child.layout(finalLeft, dragOriTop, finalLeft + child.width, dragOriTop + child.height)
                }
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(ev)
        val view = viewDragHelper.findTopChildUnder(ev.x.toInt(), ev.y.toInt())
        touchStateListener?.invoke(ev.action, view?.tag == DRAG)
        // Claims the event stream only when the pointer is over a draggable child, so later events
        // keep reaching the helper.
        return view?.tag == DRAG
    }

    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }
}
