/*
 * Connects a SmartRefreshLayout's pull-to-refresh and load-more gestures to refresh() and
 * loadMore(), and keeps the pages loaded so far in datas. A subclass loads a page, hands it to
 * doRefresh, then ends the gesture with loadComplete or loadError; hasNext(false) also puts the
 * footer into its no-more-data state.
 */
package com.weltetra.wslib.ui

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 实现 列表上拉/下拉刷新
 *
 * 注意：
 *  1.refresh loadMore的PageIndex index
 *  2.释放数据
 */
abstract class MoreHelper<T>(val smart: SmartRefreshLayout) : LazyHelper() {

    var datas: ArrayList<T> = ArrayList()

    init {
        smart.setEnableRefresh(true)
        smart.setEnableLoadMore(true)
        smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    /**
     * @see context().getColor ：（colorID）-> Int
     */
    fun color(@ColorRes colorID: Int) : Int {
        return context().getColor(colorID)
    }

    fun context(): Context {
        return smart.context
    }

    fun doRefresh(newData: List<T>?, pageSize: Int = 20) {
        doRefresh(datas, newData, pageSize)
        // Appends only after the three-argument overload has run, so that call sees datas as it
        // stood before this page; a null page adds nothing.
        if (newData != null) datas.addAll(newData)
    }

    override fun hasNext(hasNext: Boolean) {
        super.hasNext(hasNext)
        // Marks the footer as having no more data and, when there is none, also finishes the
        // running load.
        smart.setNoMoreData(!hasNext)
        if (!hasNext) smart.finishLoadMoreWithNoMoreData()
    }

    /**
     * 加载完成
     */
    fun loadComplete() {
        smart.finishLoadMore()
        smart.finishRefresh()
    }

    /**
     * 加载错误
     */
    open fun loadError() {
        // Ends either kind of load as failed, leaving the footer able to load more.
        smart.finishRefresh(false)
        smart.finishLoadMore(false)
    }

    /**
     *  ：（StringID）-> String
     */
    fun string(@StringRes stringID: Int) : String {
        return context().getString(stringID)
    }

}
