package com.weltetra.wslib.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.wslib.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Adapter with a fixed item count, whose default item view is a SmartRefreshLayout that wraps a
 * RecyclerView, found again through SmartHolder by its ids. Subclasses replace the page view by
 * overriding either contentView overload.
 */
abstract class RecyclerAdapter constructor(private var itemSize: Int) :
    LazyRecyclerAdapter<RecyclerAdapter.SmartHolder>() {

    override fun getItemCount(): Int {
        // The count is the constructor value and does not change.
        return itemSize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartHolder {
        return SmartHolder(contentView(parent.context, viewType))
    }

    open fun contentView(context: Context): View {
        return getRefreshRecyclerView(context)
    }

    /**
     * Ignores viewType by default, so each item uses the single-argument overload.
     */
    open fun contentView(context: Context, viewType: Int): View {
        return contentView(context)
    }

    companion object {

        /**
         * The ids R.id.smart and R.id.recyclerView must match the ones SmartHolder looks up.
         */
        fun getRefreshRecyclerView(content: Context): SmartRefreshLayout {
            val smart = SmartRefreshLayout(content)
            smart.id = R.id.smart
            smart.setEnableOverScrollDrag(true)
            smart.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.MATCH_PARENT
            )
            val recyclerView = RecyclerView(content)
            recyclerView.id = R.id.recyclerView
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.MATCH_PARENT
            )
            smart.addView(recyclerView, params)
            return smart
        }
    }

    class SmartHolder(
        view: View
    ) : LazyRecyclerAdapter.LazyViewHolder(
        view
    ) {
        /**
         * Found lazily on first access, so a custom contentView without these ids fails only when
         * the property is read.
         */
        val smart: SmartRefreshLayout by lazy { view.findViewById<SmartRefreshLayout>(R.id.smart) }
        val recyclerView: RecyclerView by lazy { view.findViewById<RecyclerView>(R.id.recyclerView) }
    }
}
