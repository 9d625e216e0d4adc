/*
 * Shows image-to-video effect templates in a paged two-column grid that starts with a banner, and
 * navigates to a generation screen when an item is tapped. Pull-to-refresh sets page to 1 and
 * load-more increments it; both then call loadData. loadData asks the API for 20 templates and
 * either replaces the grid list (page 1) or appends to it. The page field is shared between the
 * refresh listener and loadData, and loadData rolls it back when a request fails. A second
 * adapter, fed by the view model's temps LiveData, lays templates out in rows grouped by type,
 * each row with its own horizontal list.
 */
package com.weltetra.dreamface.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.R
import com.weltetra.dreamface.databinding.FragVideoBinding
import com.weltetra.dreamface.databinding.ItemTempBinding
import com.weltetra.dreamface.databinding.ItemVideoTempBinding
import com.weltetra.dreamface.model.SpecialUtils
import com.weltetra.dreamface.model.bean.EffectTemp
import com.weltetra.dreamface.model.vm.VideoVM
import com.weltetra.wslib.GlideUtils
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.getDp
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.JsonBody
import com.weltetra.wslib.ui.BHMultiAdapter
import com.weltetra.wslib.ui.BHQuickAdapter
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.BindViewHolder
import com.weltetra.wslib.widget.helper.GapDecoration
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch

@Router(event = "图生视频", path = "")
class VideoFrag : BaseFragment<FragVideoBinding>() {
    /**
     * Its temps LiveData feeds the grouped adapter in initData.
     */
    private val viewModel by lazy { getViewModel(VideoVM::class.java) }

    /**
     * One of these three drawables is picked at random each time a row title is bound, so a row
     * can show a different tag after it is rebound.
     */
    private val typeTypeRes by lazy {
        arrayOf(R.drawable.tag_temp_type1, R.drawable.tag_temp_type2, R.drawable.tag_temp_type3)
    }

    private val tmpAdapter by lazy {
        // The grid holds one String banner marker followed by EffectTemp items, and the view type
        // comes from each item's runtime class, so any item that is not an EffectTemp is drawn as
        // the banner.
        BHMultiAdapter<Any>().apply {
            // Type 1 is the banner header, type 0 a template item
            itemViewType { position, list -> if (list[position] is EffectTemp) 0 else 1 }
            // The banner is a fixed image with 5dp side margins, so its bind lambda has nothing to
            // set.
            registerItem(1, { context: Context ->
                ImageView(context).apply {
                    setImageResource(R.drawable.video_banner)
                    adjustViewBounds = true
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                    layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
                        leftMargin = getDp(5)
                        rightMargin = getDp(5)
                    }
                }
            }) { _, _, _: String ->
            }
            addItemType(0, object :
                BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, BindViewHolder<ItemVideoTempBinding>> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): BindViewHolder<ItemVideoTempBinding> {
                    // The card is inflated without a parent, so its layout params are set here,
                    // with a fixed 210dp height and 5dp margins on all sides.
                    val binding = ItemVideoTempBinding.inflate(LayoutInflater.from(context))
                    binding.root.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
                        height = getDp(210)
                        leftMargin = getDp(5)
                        rightMargin = getDp(5)
                        topMargin = getDp(5)
                        bottomMargin = getDp(5)
                    }
                    return BindViewHolder(binding)
                }

                override fun onBind(holder: BindViewHolder<ItemVideoTempBinding>, position: Int, item: Any?) {
                    // A null item leaves whatever the recycled holder showed before.
                    if (item == null) return
                    val temp = item as EffectTemp
                    val binding = holder.viewBind
                    with(GlideUtils) {
                        binding.image.loads(temp.templateFacepicUrl)
                    }
                    binding.name.text = temp.templateName
                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    // This reads the span types registered by addFullSpanType below, so only the
                    // banner type (1) fills both grid columns.
                    return this@apply.fullSpanTypes().contains(itemType)
                }
            })
            addFullSpanType(1)
            attach(viewBind.recyclerView, QuickGridLayoutManager(mContext, 2), -1)
        }.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // The String item can only be the banner marker, which opens screen 3 with no
            // arguments.
            if (item is String) {
                Nav.navigate(3, linkedMapOf())
                return@setOnItemClickListener
            }
            // A template without sample words still navigates, with an empty prompt.
            Nav.navigate(3, linkedMapOf("prompt" to (item as EffectTemp).templateSampleWords.orEmpty()))
        }
    }
    private val adapter by lazy {
        BVQuickAdapter<VideoVM.TempTypeData, ItemTempBinding>({
            ItemTempBinding.inflate(it)
        }) { binding, _, data ->
            if (data == null) return@BVQuickAdapter
            val temps = binding.temps
            // The nested adapter is built only on the first bind of this row view. Later binds
            // reuse it with this row's items.
            if (temps.adapter == null) {
                // createAdapter also attaches the nested adapter and its layout manager to this
                // RecyclerView.
                temps.adapter = createAdapter(temps, data.items)
            } else {
                @Suppress("UNCHECKED_CAST")
                (temps.adapter as BVQuickAdapter<EffectTemp, ItemVideoTempBinding>).submitList(data.items)
            }
            binding.title.text = data.type.templateTagName
            binding.title.f(typeTypeRes.random())
        }.apply {
            // The empty-state layout appears while the grouped list has no rows.
            isStateViewEnable = true
            setStateViewLayout(mContext, com.weltetra.wslib.R.layout.view_empty)
            // The row's "all" button serializes the row's type to JSON and passes it as temp_type
            // to screen 11. The !! throws if the position has no item.
            addOnItemChildClickListener(R.id.all) { adapter, _, position ->
                val item = adapter.getItem(position)!!
                Nav.navigate(
                    11,
                    linkedMapOf("temp_type" to JUtils.GSON().toJson(item.type))
                )
            }
        }
    }
    private val topAdapter by lazy {
        BHQuickAdapter<String>(0, { context ->
            ImageView(context).apply {
                setImageResource(R.drawable.video_banner)
                adjustViewBounds = true
            }
        }, {
            it.width = -1
            it.leftMargin = getDp(13)
            it.rightMargin = getDp(13)
        }) { _, _, _ ->
        }.apply {
            setOnItemClickListener { _, _, _ ->
                Nav.navigate(3, linkedMapOf())
            }
        }
    }
    /**
     * Pages are counted from 1.
     */
    private var page = 1

    private fun createAdapter(
        temps: RecyclerView,
        list: List<EffectTemp>
    ): BVQuickAdapter<EffectTemp, ItemVideoTempBinding> {
        val tempAdapter = BVQuickAdapter<EffectTemp, ItemVideoTempBinding>({
            ItemVideoTempBinding.inflate(it)
        }, {
            // Each card is 130dp wide and fills the row's height.
            it.width = getDp(130)
            it.height = -1
        }) { binding, _, temp ->
            with(GlideUtils) {
                binding.image.loads(temp?.templateFacepicUrl)
            }
            binding.name.text = temp?.templateName
        }
        tempAdapter.attach(
            temps,
            LinearLayoutManager(mContext, 0, false),
            decoration = GapDecoration { rect, position ->
                if (position == 0) {
                    rect.left = getDp(15)
                    rect.right = getDp(5)
                } else if (position == tempAdapter.items.size - 1) {
                    rect.left = getDp(5)
                    rect.right = getDp(15)
                } else {
                    rect.left = getDp(5)
                    rect.right = getDp(5)
                }
            }
        )
        tempAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)!!
            Nav.navigate(3, linkedMapOf("prompt" to item.templateSampleWords.orEmpty()))
        }
        // The list is submitted only after the adapter has been attached.
        tempAdapter.submitList(list)
        return tempAdapter
    }

    override fun initView() {
        super.initView()
        viewBind.smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page advances before the request and is rolled back if the request
                // fails.
                page++
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always starts again from the first page.
                page = 1
                loadData()
            }

        })
    }

    override fun initData() {
        super.initData()

        // Each emission replaces all grouped rows and stops the refresh indicator.
        viewModel.temps.observe(this) {
            adapter.submitList(it)
            viewBind.smart.finishRefresh()
        }
    }

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            try {
                // The filter leaves the tag id empty and sets the effect name to the same string
                // as this fragment's router event.
                val query = mapOf(
                    "templateTagId" to "",
                    "aiEffectsName" to "图生视频"
                )
                val params = linkedMapOf<String, Any>(
                    "filters" to query,
                    "page" to page,
                    "size" to 20
                )
                val res = SpecialUtils.getApi().effectsTemp(
                    JsonBody.Builder(params).build()
                )
                // On a failed or missing response, the page goes back by one so the next load-more
                // asks for the same page again. Both indicators are stopped.
                if (res == null || !res.success()) {
                    if (page > 1) page--
                    viewBind.smart.finishRefresh()
                    viewBind.smart.finishLoadMore()
                    return@launch
                }
                // Records come from the "records" field of the response data and may be null.
                val records: List<EffectTemp>? = JUtils.parse(
                    res.data,
                    object : TypeToken<List<EffectTemp>>() {}.type,
                    "records"
                )
                // Page 1 replaces the whole list and turns load-more back on after an earlier
                // no-more-data state.
                if (page == 1) {
                    //数据刷新
                    viewBind.smart.setNoMoreData(false)
                    // Leading "" item stands for the banner header
                    tmpAdapter.submitList(ArrayList<Any>().apply {
                        add("")
                        records?.also { addAll(it) }
                    })
                } else {
                    //数据加载更多
                    if (records != null) {
                        // A null records list on a later page adds nothing.
                        tmpAdapter.addAll(records)
                    }
                }

                // A page shorter than the page size of 20 is treated as the last page. For
                // example, 20 records leave load-more enabled, while 13 records or null (counted
                // as 0) end it.
                val isNoMore = records.orEmpty().size < 20
                if (isNoMore) {
                    viewBind.smart.finishLoadMoreWithNoMoreData()
                } else {
                    viewBind.smart.finishLoadMore()
                }
                viewBind.smart.finishRefresh()
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception rolls back the page in the same way as a failed response, so the
                // same page is requested again next time.
                if (page > 1) page--
                viewBind.smart.finishRefresh()
                viewBind.smart.finishLoadMore()
            }
        }
    }
}
