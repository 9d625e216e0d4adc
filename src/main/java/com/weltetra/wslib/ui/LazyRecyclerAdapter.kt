package com.weltetra.wslib.ui

import android.view.View
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.weltetra.wslib.bindViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 *  描述：扩展RecyclerView-adapter,使其支持LazyHelper
 *
 */
abstract class LazyRecyclerAdapter<VH : LazyRecyclerAdapter.LazyViewHolder> : RecyclerView.Adapter<LazyRecyclerAdapter.LazyViewHolder>() {

    private var viewPager: ViewPager2? = null
    private var currentItem: Int = 0
    private var isLoaded: Boolean = false
    private var lazyListener: ((position: Int) -> Unit)? = null

    /**
     * Keyed by adapter position and never cleared, so a reused holder can stay under stale
     * positions too.
     */
    var viewHolders: MutableMap<Int, LazyViewHolder> = ArrayMap()

    /**
     * 初始化
     */
    private fun initLazy(position: Int) {
        // Positions that were never bound have no entry, so nothing is initialised for them.
        viewHolders[position]?.run {
            if (lazyHelper != null) lazyHelper!!.initLazy()
        }
    }

    /**
     * 绑定指示器，绑定之前必须绑定ViewPager2
     * @param indicator MagicIndicator
     * @return LazyRecyclerAdapter<VH>
     */
    fun bindIndicator(indicator: MagicIndicator): LazyRecyclerAdapter<VH> {
        viewPager?.apply {
            indicator.bindViewPager2(this)
        }
        return this
    }

    /**
     * 仅绑定ViewPager2
     * @param viewPager ViewPager2
     * @param isLazy Boolean?
     * @return LazyRecyclerAdapter<VH>
     */
    fun bindViewPager(viewPager: ViewPager2, isLazy: Boolean? = true): LazyRecyclerAdapter<VH> {
        this.viewPager = viewPager//保存ViewPager2
        // Reads itemCount now, so data must be set first. ViewPager2 rejects a limit of 0, so an
        // empty adapter keeps the pager's default. A null isLazy skips this line but still gets
        // the callback below.
        if (isLazy == true && itemCount > 0) viewPager.offscreenPageLimit = itemCount//持有所有项
        // Keeps an adapter already set on the pager.
        if (viewPager.adapter == null) viewPager.adapter = this//套入
        // Applies a start page stored earlier through currentItem(), once the pager has an
        // adapter. Page 0 needs no switch.
        if (currentItem > 0) viewPager.setCurrentItem(currentItem, false) // 切换index
        // Only an explicit false skips the callback. Each call adds another one.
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
     * @return LazyRecyclerAdapter<VH>
     */
    fun currentItem(currentItem: Int, lazyListener: ((position: Int) -> Unit)? = null): LazyRecyclerAdapter<VH> {
        // Without a pager the value is stored and applied in bindViewPager.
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
        // Unchecked cast, so holders must be created as VH.
        bindItemHolder(holder as VH, position)
        viewHolders[position] = holder
        // Inits the start page on its first bind, since its holder may not exist when the page is
        // selected.
        if (!isLoaded && position == currentItem) holder.run { if (lazyHelper != null) lazyHelper!!.initLazy() }
        // For start page 0, isLoaded stays false, so init repeats on every rebind and lazyListener
        // is never called.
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
        // Indices that were never bound are skipped silently.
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
        // Holders kept under stale positions are refreshed again for each key.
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

    /**
     * 简单的ViewHolder
     */
    class SimpleViewHolder(itemView: View) : LazyViewHolder(itemView)
}
