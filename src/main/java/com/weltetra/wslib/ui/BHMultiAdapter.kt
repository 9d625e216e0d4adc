/*
 * Builds a multi-type RecyclerView adapter on BaseMultiItemAdapter. Each item view type is
 * registered with its own holder factory and bind lambda, and every call returns the adapter so
 * calls can be chained. The four registration paths differ only in how the row view is made: a
 * ViewBinding found by reflection, a ViewBinding factory, a layout resource, or a view factory.
 * All of them ask the shared fullSpanTypes list whether a type spans the whole row. Each one casts
 * the item to the type given at registration. The item-to-type mapping is set through
 * itemViewType, and each type it returns needs its own register call.
 */
package com.weltetra.wslib.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.weltetra.wslib.inflate
import com.chad.library.adapter4.BaseMultiItemAdapter

class BHMultiAdapter<T : Any> : com.chad.library.adapter4.BaseMultiItemAdapter<T>() {
    /**
     * Holds the types that take the full row width. The listeners read it when the library asks,
     * not when they are registered, so types added after registration still count.
     */
    private val fullSpanTypes = ArrayList<Int>()

    /**
     * Adds each type only once, so addFullSpanType(1, 1, 2) stores [1, 2] in order of first
     * appearance.
     */
    fun addFullSpanType(vararg types: Int): BHMultiAdapter<T> {
        types.forEach {
            val type = it
            if (type !in fullSpanTypes) fullSpanTypes.add(type)
        }
        return this
    }

    /**
     * The public inline register function cannot reach the private list, so it reads the types
     * through this. The result is the backing list itself, not a copy.
     */
    fun fullSpanTypes(): List<Int> = fullSpanTypes

    /**
     * Sets the listener that maps each item to one of the registered view types.
     */
    fun itemViewType(listener: BaseMultiItemAdapter.OnItemViewTypeListener<T>): BHMultiAdapter<T> {
        onItemViewType(listener)
        return this
    }

    /**
     * Reified VB lets this variant find the binding class's inflate method at each call site.
     * layoutParams receives MATCH_PARENT by WRAP_CONTENT params and may return a replacement.
     */
    inline fun <reified RT : T, reified VB : ViewBinding> register(
        itemViewType: Int,
        noinline layoutParams: (ViewGroup.MarginLayoutParams) -> ViewGroup.MarginLayoutParams = { it },
        noinline bindListener: (VB, Int, RT) -> Unit,
    ): BHMultiAdapter<T> {
        addItemType(itemViewType, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<T, BindViewHolder<VB>> {
            override fun isFullSpanItem(itemType: Int): Boolean {
                return fullSpanTypes().contains(itemType)
            }

            override fun onBind(holder: BindViewHolder<VB>, position: Int, item: T?) {
                // Null items are skipped, so the holder keeps whatever it was last bound with.
                if (item == null) return
                // The cast relies on the itemViewType listener giving this type only to items of
                // RT. Any other item fails here.
                bindListener(holder.viewBind, position, item as RT)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BindViewHolder<VB> {
                // The binding is created through the generated static inflate(LayoutInflater) of VB
                val binding = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, LayoutInflater.from(context)) as VB
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so by default the row fills the
                // parent width and wraps its height.
                binding.root.layoutParams = layoutParams(ViewGroup.MarginLayoutParams(-1, -2))
                return BindViewHolder(binding)
            }

            // Returning false tells RecyclerView not to recycle a holder whose view still has
            // transient state. The hooks below do nothing.
            override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}

            override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}

            override fun onViewRecycled(holder: RecyclerView.ViewHolder) {}
        })
        return this
    }

    /**
     * Follows the same flow as register, but the binding comes from the given factory, so no
     * reflection or reified types are used.
     */
    fun <RT : T, VB : ViewBinding> registerItem(
        itemViewType: Int,
        viewBind: (LayoutInflater) -> VB,
        layoutParams: (ViewGroup.MarginLayoutParams) -> ViewGroup.MarginLayoutParams = { it },
        bindListener: (VB, Int, RT) -> Unit,
    ): BHMultiAdapter<T> {
        addItemType(itemViewType, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<T, BindViewHolder<VB>> {
            override fun isFullSpanItem(itemType: Int): Boolean {
                return itemType in fullSpanTypes
            }

            override fun onBind(holder: BindViewHolder<VB>, position: Int, item: T?) {
                if (item == null) return
                bindListener(holder.viewBind, position, item as RT)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BindViewHolder<VB> {
                val inflater = LayoutInflater.from(context)
                // The factory receives only the inflater and not parent, so the root's layout
                // params are set right after.
                val viewBind = viewBind(inflater)
                viewBind.root.layoutParams = layoutParams(
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                return BindViewHolder(viewBind)
            }

            override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}

            override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}

            override fun onViewRecycled(holder: RecyclerView.ViewHolder) {}
        })
        return this
    }

    /**
     * This variant's layoutParams returns Unit and is handed to the inflate helper as its params
     * listener. The bind lambda gets the BViewHolder itself instead of a binding.
     */
    fun <RT : T> registerItem(
        itemViewType: Int,
        @LayoutRes resource: Int,
        layoutParams: (ViewGroup.MarginLayoutParams) -> Unit = {},
        bindListener: (BViewHolder, Int, RT) -> Unit,
    ): BHMultiAdapter<T> {
        addItemType(itemViewType, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<T, BViewHolder> {
            override fun isFullSpanItem(itemType: Int): Boolean {
                return itemType in fullSpanTypes
            }

            override fun onBind(holder: BViewHolder, position: Int, item: T?) {
                if (item == null) return
                bindListener(holder, position, item as RT)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BViewHolder {
                return BViewHolder(context.inflate(resource, paramsListener = layoutParams))
            }

            override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}

            override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}

            override fun onViewRecycled(holder: RecyclerView.ViewHolder) {}
        })
        return this
    }

    /**
     * Wraps the factory's view as it is, with no layout params set here, so the factory must
     * supply any it needs.
     */
    fun <RT : T> registerItem(
        itemViewType: Int,
        view: (Context) -> View,
        bindListener: (BViewHolder, Int, RT) -> Unit,
    ): BHMultiAdapter<T> {
        addItemType(itemViewType, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<T, BViewHolder> {
            override fun isFullSpanItem(itemType: Int): Boolean {
                return itemType in fullSpanTypes
            }

            override fun onBind(holder: BViewHolder, position: Int, item: T?) {
                if (item == null) return
                bindListener(holder, position, item as RT)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BViewHolder {
                return BViewHolder(view(context))
            }

            override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}

            override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}

            override fun onViewRecycled(holder: RecyclerView.ViewHolder) {}
        })
        return this
    }
}
