/*
 * Shows a two-column staggered grid of effect templates for one template tag, with pull-to-refresh
 * and load-more in pages of ten. initObj parses the tag from its router argument before initView
 * sets the title and before loadData uses the tag id as a filter. loadData runs on lifecycleScope
 * and gets each page from loadTempType on the IO dispatcher. Page 1 replaces the list and later
 * pages append to it. Tapping an item navigates with that template's sample words as the prompt.
 */
package com.weltetra.dreamface.ui

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.databinding.ItemVideoTempBinding
import com.weltetra.dreamface.model.SpecialUtils
import com.weltetra.dreamface.model.bean.EffectTemp
import com.weltetra.dreamface.model.bean.TempType
import com.weltetra.wslib.GlideUtils
import com.weltetra.wslib.R
import com.weltetra.wslib.Router
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.attach
import com.weltetra.wslib.databinding.FragRecyclerBinding
import com.weltetra.wslib.dp
import com.weltetra.wslib.emptyState
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.JsonBody
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.blankj.utilcode.util.BarUtils
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Router(event = "视频模板", path = "")
class VideoTempFrag : BaseFragment<FragRecyclerBinding>() {

    /**
     * Holds the tag as a JSON string, which initObj turns into tempType.
     */
    @RouterArg(key = "temp_type")
    private var type = ""
    private var tempType: TempType? = null

    /**
     * The adapter is lazy, so attach runs on first access; initView reaches it after the binding
     * exists.
     */
    private val adapter by lazy {
        BVQuickAdapter<EffectTemp, ItemVideoTempBinding>(
            viewBindFactory = ItemVideoTempBinding::inflate, bindListener = { binding, _, item ->
                binding.image.apply {
                    // Wrap-content height plus adjustViewBounds lets each image keep its own
                    // aspect ratio, which gives the staggered cells their differing heights.
                    layoutParams = layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    adjustViewBounds = true
                }
                with(GlideUtils) { binding.image.loads(item?.templateFacepicUrl) }
                binding.name.text = item?.templateName
            }
        ).apply {
            attach(
                viewBind.recyclerView,
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
                R.layout.view_empty, GapDecoration(5.dp)
            )
            setOnItemClickListener { _, _, position ->
                val item = getItem(position) as EffectTemp
                // A template with no sample words passes an empty prompt rather than null.
                Nav.navigate(3, linkedMapOf("prompt" to (item.templateSampleWords ?: "")))
            }
        }
    }

    override fun initObj() {
        super.initObj()
        // tempType is nullable, and every later read falls back to an empty string.
        tempType = JUtils.getClass(type, TempType::class.java)
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        viewBind.action.setTitle(tempType?.templateTagName ?: "")
        viewBind.recyclerView.setPadding(10.dp, 0, 10.dp, 0)
        adapter.stateView?.findViewById<TextView>(R.id.empty_txt)?.setTextColor(Color.WHITE)
        adapter.emptyState(2)
        viewBind.smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is bumped before the request, and the catch block in loadData steps it
                // back if the request fails.
                page++
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadData()
            }
        })
    }

    private suspend fun loadTempType() =
        withContext(Dispatchers.IO) {
            val params = SpecialUtils.getApi().effectsTemp(
                JsonBody.Builder(
                    mutableMapOf(
                        "filters" to mapOf(
                            "templateTagId" to (tempType?.id ?: ""),
                            "aiEffectsName" to "图生视频"
                        ), "page" to page, "size" to 10
                    )
                ).build()
            )
            // A null or unsuccessful response yields an empty list, which loadData treats as the
            // last page.
            if (params != null && params.success()) {
                // Reads the list from the "records" field of data; a null parse result also
                // becomes an empty list.
                JUtils.parse<List<EffectTemp>>(
                    params.data,
                    object : TypeToken<List<EffectTemp>>() {}.type,
                    "records"
                ) ?: emptyList()
            } else {
                emptyList()
            }
        }

    /**
     * One-based page index, shared by the refresh listener and loadData.
     */
    private var page = 1
    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            try {
                val loadTempType = loadTempType()
                // On the first page the no-more-data flag is cleared, so a refresh re-enables
                // load-more after the end had been reached.
                if (page == 1) {
                    viewBind.smart.setNoMoreData(false)
                    adapter.submitList(loadTempType)
                } else {
                    adapter.addAll(loadTempType)
                }
                // A page shorter than the request size of 10 ends paging; for example, 7 items
                // stops it, while exactly 10 allows one more load that may return nothing.
                if (loadTempType.size < 10) {
                    viewBind.smart.finishLoadMoreWithNoMoreData()
                } else {
                    viewBind.smart.finishLoadMore()
                }
                viewBind.smart.finishRefresh()
                adapter.emptyState(1)
            } catch (e: Exception) {
                e.printStackTrace()
                // Rolling back means the next load-more retries the same page, and
                // finishLoadMore(false) reports the failure to the refresh layout.
                if (page > 1) page--
                adapter.emptyState(1)
                viewBind.smart.finishRefresh()
                viewBind.smart.finishLoadMore(false)
            }
        }
    }

}
