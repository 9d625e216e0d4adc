/*
 * Paging helper for lazily loaded lists. initLazy runs the first load once, loadMore advances
 * page, and refresh restarts from page 1 only after that first load and only when type is 0.
 */
package com.weltetra.wslib.ui

//没做数据缓存文件如需在复杂的列表页再开启缓存可在loadData时做判断。
abstract class LazyHelper {
    private var isLoad = false
    var page = 1

    open fun initData() {
    }

    abstract fun loadData()

    open fun loadMore() {
        page++
        loadData()
    }

    open fun refresh(type: Int = 0) {
        if (isLoad && type == 0) {
            page = 1
            hasNext(true)
            loadData()
        }
    }

    open fun hasNext(hasNext: Boolean) {
    }

    fun initLazy() {
        if (isLoad) return
        initData()
        loadData()
        // Set after loadData, so refresh does nothing before the first load.
        isLoad = true
    }

    open fun onHiddenChanged(hidden: Boolean) {
    }

    open fun doRefresh(oldData: MutableList<*>, newData: List<*>?, pageSize: Int? = 40) {
        if (page == 1) {
            oldData.clear()
        }
        // With pageSize 40, a batch of 25 or a null list calls hasNext(false); a batch of 40
        // returns early and more pages are assumed.
        if (newData != null && newData.size >= (pageSize ?: 40)) return
        hasNext(false)
    }
}
