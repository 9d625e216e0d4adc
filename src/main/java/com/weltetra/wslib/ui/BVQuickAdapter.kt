/*
 * Single-type adapter on BaseQuickAdapter that builds each row from a ViewBinding factory. It
 * hands the binding, position and non-null item to the bind lambdas.
 */
package com.weltetra.wslib.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter

class BVQuickAdapter<T : Any, VB : ViewBinding>(
    private val viewBindFactory: (LayoutInflater) -> VB,
    private val layoutParams: (ViewGroup.MarginLayoutParams) -> Unit = {},
    private val payloadsListener: ((VB, Int, T, List<Any>) -> Unit)? = null,
    private val bindListener: (VB, Int, T) -> Unit,
) : com.chad.library.adapter4.BaseQuickAdapter<T, BindViewHolder<VB>>() {
    override fun onBindViewHolder(holder: BindViewHolder<VB>, position: Int, item: T?, payloads: List<Any>) {
        if (item == null) return
        // The elvis branch runs only when payloadsListener is null, since invoke returns non-null
        // Unit. A given listener receives the payload bind instead of the library default.
        payloadsListener?.run {
            invoke(holder.viewBind, position, item, payloads)
        } ?: kotlin.run {
            super.onBindViewHolder(holder, position, item, payloads)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindViewHolder<VB> {
        val vb = viewBindFactory(LayoutInflater.from(context))
        // The root gets fresh MATCH_PARENT by WRAP_CONTENT params, which layoutParams can adjust
        // in place before they are set.
        vb.root.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).also { layoutParams(it) }
        return BindViewHolder(vb)
    }

    override fun onBindViewHolder(holder: BindViewHolder<VB>, position: Int, item: T?) {
        if (item == null) return
        bindListener(holder.viewBind, position, item)
    }
}
