/*
 * Single-type adapter on BaseQuickAdapter. Rows come from a layout resource, or from the view
 * factory when resource is 0. Binding is passed to the given lambdas, and null items are skipped.
 */
package com.weltetra.wslib.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.weltetra.wslib.inflate
import com.chad.library.adapter4.BaseQuickAdapter

class BHQuickAdapter<T : Any>(
    @LayoutRes private val resource: Int = 0,
    private val view: (Context) -> View? = { null },
    private val layoutParams: (ViewGroup.MarginLayoutParams) -> Unit = {},
    private val payloadsListener: ((BViewHolder, Int, T, List<Any>) -> Unit)? = null,
    private val bindListener: (BViewHolder, Int, T) -> Unit,
) : com.chad.library.adapter4.BaseQuickAdapter<T, BViewHolder>() {

    override fun onBindViewHolder(holder: BViewHolder, position: Int, item: T?, payloads: List<Any>) {
        if (item == null) return
        // invoke returns Unit, which is non-null, so the fallback to the library's default bind
        // runs only when no payloadsListener was given.
        payloadsListener?.run {
            invoke(holder, position, item, payloads)
        } ?: kotlin.run {
            super.onBindViewHolder(holder, position, item, payloads)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BViewHolder {
        return when (resource) {
            0 -> {
                // With resource 0 the factory must return a view. The default factory returns
                // null, so one of the two has to be supplied or this throws.
                val view = view(context)!!
                val params = ViewGroup.MarginLayoutParams(-1, -2)
                layoutParams(params)
                view.layoutParams = params
                BViewHolder(view)
            }
            else -> BViewHolder(context.inflate(resource, paramsListener = layoutParams))
        }
    }

    override fun onBindViewHolder(holder: BViewHolder, position: Int, item: T?) {
        if (item == null) return
        bindListener(holder, position, item)
    }
}
