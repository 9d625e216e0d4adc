/*
 * Gives every RecyclerView item the same def-pixel gap on all four sides. The optional listener
 * then receives the rect and the item's adapter position to adjust individual sides.
 */
package com.weltetra.wslib.widget.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 统一边距，以 Def为公用值，listener 则针对 rect 做特殊处理
 */
class GapDecoration(val def: Int = 0, val gapListener: ((Rect, Int) -> Unit)? = null) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = def
        outRect.left = def
        outRect.right = def
        outRect.bottom = def

        // getChildAdapterPosition returns RecyclerView.NO_POSITION for views without a current
        // position, and that value is passed on unchanged.
        gapListener?.invoke(outRect, parent.getChildAdapterPosition(view))
    }
}
