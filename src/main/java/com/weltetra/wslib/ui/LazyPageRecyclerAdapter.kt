package com.weltetra.wslib.ui

import android.view.View
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.weltetra.wslib.bindViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 *  描述：结合VIewPager2 的 LazyRecyclerAdapter
 *
 */

abstract class LazyPageRecyclerAdapter<VH : LazyPageRecyclerAdapter.LazyViewHolder> : RecyclerView.Adapter<LazyPageRecyclerAdapter.LazyViewHolder>() {

    private var viewPager: ViewPager2? = null
    private var currentItem: Int = 0
    private var isLoaded: Boolean = false
    private var lazyListener: ((position: Int) -> Unit)? = null

    /**
     * Keyed by adapter position and never cleared. RecyclerView reuses holders, so one holder can
     * stay stored under an old position as well as its new one.
     */
    var viewHolders: MutableMap<Int, LazyViewHolder> = ArrayMap()

    /**
     * 初始化
     */
    private fun initLazy(position: Int) {
        // Only positions bound at least once have an entry, so selecting a page that was never
        // bound does nothing.
        viewHolders[position]?.run {
            if (lazyHelper != null) lazyHelper!!.initLazy()
        }
    }

    /**
     * 绑定指示器，绑定之前必须绑定ViewPager2
     * @param indicator MagicIndicator
     * @return LazyPageRecyclerAdapter<VH>
     */
    fun bindIndicator(indicator: MagicIndicator): LazyPageRecyclerAdapter<VH> {
        viewPager?.apply {
            indicator.bindViewPager2(this)
        }
        return this
    }

    /**
     * 仅绑定ViewPager2
     * @param viewPager ViewPager2
     * @param isLazy Boolean?
     * @return LazyPageRecyclerAdapter<VH>
     */
    fun bindViewPager(viewPager: ViewPager2, isLazy: Boolean? = true): LazyPageRecyclerAdapter<VH> {
        this.viewPager = viewPager//保存ViewPager2
        // An adapter already set on the pager is kept, and this one is not installed.
        if (viewPager.adapter == null) viewPager.adapter = this//套入
        // Applies a start page set through currentItem() before any ViewPager2 was bound, once the
        // pager has an adapter to switch in. Page 0 is the default and needs no switch.
        if (currentItem > 0) viewPager.setCurrentItem(currentItem, false) // 切换index
        // A null isLazy counts as lazy, and only false skips the callback. Every call registers
        // one more callback.
        if (isLazy != false) viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {//仅当时lazy=true或者null是初始化
                initLazy(position)
            }
        })
        return this
    }

    /**
     * 设置默认显示页面
     * @param currentItem Int
     * @param lazyListener Function1<Int, Unit>?
     * @return LazyPageRecyclerAdapter<VH>
     */
    fun currentItem(currentItem: Int, lazyListener: ((position: Int) -> Unit)? = null): LazyPageRecyclerAdapter<VH> {
        // With no pager yet, the value is only stored, and bindViewPager applies it later.
        if (currentItem > 0 && viewPager != null) viewPager?.setCurrentItem(currentItem, false)
        this.currentItem = currentItem
        this.lazyListener = lazyListener
        return this
    }

    /**
     * 将ViewHolder保存在Map中
     * 切记lazyHelper.initLazy()
     * @param holder LazyViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: LazyViewHolder, position: Int) {
        // Unchecked cast, so onCreateViewHolder must return VH.
        bindItemHolder(holder as VH, position)
        viewHolders[position] = holder
        // Inits the start page on its first bind, because onPageSelected may fire before that page
        // has a holder in the map.
        if (!isLoaded && position == currentItem) holder.run { if (lazyHelper != null) lazyHelper!!.initLazy() }
        // isLoaded is only set for a non-zero start page. With page 0, every rebind of position 0
        // inits again and the listener never fires.
        if (currentItem != 0 && !isLoaded && position == currentItem) {
            isLoaded = true
            lazyListener?.invoke(currentItem)
        }
    }

    /**
     * 绑定数据
     * @param holder VH
     * @param position Int
     */
    abstract fun bindItemHolder(holder: VH, position: Int)

    /**
     * 根据ViewHolder刷新数据
     * @param index IntArray
     */
    fun refresh(type: Int = 0, vararg index: Int) {
        // Indices with no stored holder are skipped.
        for (i in index) {
            if (viewHolders.containsKey(i)) {
                val holder  = viewHolders[i]
                holder?.run { if (lazyHelper != null) lazyHelper!!.refresh(type) }
            }
        }
    }

    /**
     * 刷新所有
     */
    fun refresh(type: Int = 0) {
        // A holder stored under several positions is refreshed once per key.
        viewHolders.forEach {
            it.value.run {
                if (lazyHelper != null) lazyHelper!!.refresh(type)
            }
        }
    }

    /**
     * VIewHolder
     */
    open class LazyViewHolder(itemView: View) : BViewHolder(itemView) {
        var lazyHelper: LazyHelper? = null//请注意RecyclerView 复用机制

    }
}
