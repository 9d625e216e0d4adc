/*
 * Pager adapter whose pages are plain views: instantiateItem asks the subclass for a view by item
 * type, adds it to the container, binds it through a BViewHolder and records it by position for
 * itemView; destroyItem only removes the view from the container.
 */
package com.weltetra.wslib.ui

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class BasePagerAdapter : PagerAdapter() {
    open fun itemType(position: Int): Int = 0

    fun itemView(position: Int): View? {
        return views[position]
    }

    private val views = ArrayMap<Int, View>()
    abstract fun contentView(context: Context, type: Int): View
    abstract fun bindView(holder: BViewHolder, position: Int)


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = contentView(container.context, itemType(position))
        container.addView(view)
        bindView(BViewHolder(view), position)
        // The entry is kept after destroyItem, so itemView can return a view that has left the
        // container.
        views[position] = view
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

}
