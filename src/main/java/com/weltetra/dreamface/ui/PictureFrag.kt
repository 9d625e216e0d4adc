/*
 * Shows AI image templates grouped by tag, one swipeable page per tag under a scrolling tab strip.
 * The view model's tag list drives the fragment, which builds the tab indicator and a ViewPager2
 * adapter from it. Each page is handed a TempHelper bound to that page's refresh layout and
 * RecyclerView. The helper fetches templates for its tag ten at a time on the IO dispatcher and
 * shows them in a two-column staggered grid. Tapping a template navigates onward with the
 * template's sample words as the prompt.
 */
package com.weltetra.dreamface.ui

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.databinding.FragPictureBinding
import com.weltetra.dreamface.databinding.ItemEffectsBinding
import com.weltetra.dreamface.model.SpecialUtils
import com.weltetra.dreamface.model.bean.EffectTemp
import com.weltetra.dreamface.model.bean.TempType
import com.weltetra.dreamface.model.vm.PictureVM
import com.weltetra.dreamface.ui.helper.WrapIndicator
import com.weltetra.wslib.GlideUtils
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.bindViewPager2
import com.weltetra.wslib.dp
import com.weltetra.wslib.emptyState
import com.weltetra.wslib.format
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.JsonBody
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.LazyHelper
import com.weltetra.wslib.ui.RecyclerAdapter
import com.weltetra.wslib.widget.ScaleTransitionPagerTitleView
import com.weltetra.wslib.widget.helper.GapDecoration
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Router(event = "图片生成", path = "event")
class PictureFrag : BaseFragment<FragPictureBinding>() {
    private val viewModel by lazy { getViewModel(PictureVM::class.java) }


    override fun initData() {
        super.initData()
        // Each emission rebuilds the tab strip and the pager adapter from the new list; the
        // fragment is the lifecycle owner, so updates stop when it is destroyed.
        viewModel.tempType.observe(this) { list ->
            onTempTypesLoaded(list)
        }
    }

    override fun initView() {
        super.initView()
        viewBind.banner.setOnClickListener {
            // The banner navigates with an empty argument map, while a template tap passes a
            // prompt to the same destination.
            Nav.navigate(4, linkedMapOf())
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadData()
    }

    /**
     * An empty list sets up nothing, so the tab strip and the pager keep whatever they showed
     * before.
     */
    private fun onTempTypesLoaded(list: List<TempType>){
        if(list.isNotEmpty()){
            initIndicator(list)
            // The adapter's item count equals the number of tags, and position N binds a helper
            // for list[N], so pages and tabs line up by index.
            object :RecyclerAdapter(list.size){
                override fun bindItemHolder(holder: RecyclerAdapter.SmartHolder, position: Int) {
                    holder.lazyHelper = TempHelper(lifecycleScope, holder.smart,holder.recyclerView,list[position])
                }
            }.bindViewPager(viewBind.viewPager)
        }
    }

    private fun initIndicator(titles: List<TempType>) {
        val navigator = CommonNavigator(context)
        navigator.leftPadding = 13.dp
        // Without adjust mode the tabs keep their own widths and the strip scrolls, instead of
        // splitting the width evenly.
        navigator.isAdjustMode = false
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                return WrapIndicator(context).apply {
                    roundRadius = 25.dp.toFloat()
                    bgColor = Color.parseColor("#1D2123")
                    selectColor = Color.parseColor("#0A1E15")
                    borderStartColor = Color.parseColor("#2DD2B3")
                    borderEndColor = Color.parseColor("#2075D1")
                    verticalPadding = 8.dp
                    horizontalPadding = 30.dp
                }
            }

            // Normal and selected colours are both white, and minScale is 1, so the selected tab
            // is marked only by the indicator's coloured background and border.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ScaleTransitionPagerTitleView(context).apply {
                    text = titles[index].templateTagName
                    normalColor = Color.WHITE
                    selectedColor = Color.WHITE
                    minScale = 1f
                    setTextSize (TypedValue.COMPLEX_UNIT_SP,16f)
                    setPadding(35.dp, 8.dp, 35.dp, 8.dp)
                    paint.isFakeBoldText = true
                    setOnClickListener {
                        // Tapping a title sets the pager page; the tab highlight follows through
                        // the indicator's binding to the pager.
                        viewBind.viewPager.currentItem = index
                    }
                }
            }
        }
        viewBind.indicator.navigator = navigator

        viewBind.indicator.bindViewPager2(viewBind.viewPager)
    }

    class TempHelper(
        val lifecycleScope: LifecycleCoroutineScope,
        val smart: SmartRefreshLayout,
        val recyclerView: RecyclerView,
        val type: TempType
    ):LazyHelper(){
        /**
         * The adapter is first used inside loadData after the network call returns, so the grid is
         * attached when the first page of results arrives, not when the helper is created.
         */
        private val adapter by lazy {
            // The bind lambda leaves null items untouched rather than clearing the row.
            BVQuickAdapter<EffectTemp, ItemEffectsBinding>({ ItemEffectsBinding.inflate(it) }) { binding, _, item -> if (item != null) with(binding) {
                GlideUtils.run { image.loads(item.templateFacepicUrl) }
                name.text = item.templateName
                // The usage count shown is a random value between 2W and 100W
                number.text = "${(Random.nextFloat() * 98f + 2f).format(1)}W使用"
            } }.apply {
                // Decorations from an earlier attach on this list are removed first, so a reused
                // page gets this adapter without stacking gaps.
                for (i in this@TempHelper.recyclerView.itemDecorationCount - 1 downTo 0) {
                    this@TempHelper.recyclerView.removeItemDecorationAt(i)
                }
                attach(
                    this@TempHelper.recyclerView,
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
                    com.weltetra.wslib.R.layout.view_empty,
                    GapDecoration(5.dp) { rect, position ->
                        if (position % 2 == 0) {
                            rect.left = 15.dp
                            rect.right = 5.dp
                        } else {
                            rect.left = 5.dp
                            rect.right = 15.dp
                        }
                    }
                )

                setOnItemClickListener { adapter, _, position ->
                    val item = adapter.getItem(position) as EffectTemp
                    // A null templateSampleWords is sent as an empty prompt, so the "prompt" key
                    // is always present.
                    Nav.navigate(4, linkedMapOf("prompt" to (item.templateSampleWords ?: "")))
                }
            }
        }

        override fun initData() {
            super.initData()
            smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to page 1 makes loadData replace the list and turn load-more back
                    // on, instead of appending.
                    page = 1
                    loadData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page++
                    loadData()
                }
            })

        }

        override fun loadData() {
            lifecycleScope.launch {
                try {
                    val list = loadTempType()

                    // Page 1 replaces the whole list and clears the no-more-data flag set by an
                    // earlier short page; later pages are appended.
                    if (page == 1) {
                        smart.setNoMoreData(false)
                        adapter.submitList(list)
                    } else {
                        adapter.addAll(list)
                    }
                    // The request asks for 10 items, so fewer than 10 means the end has been
                    // reached. For example, 7 results on page 3 disable further load-more.
                    if (list.size < 10) {
                        smart.finishLoadMoreWithNoMoreData()
                    } else {
                        smart.finishLoadMore()
                    }
                    smart.finishRefresh()
                    adapter.emptyState(1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Stepping the page back after a failure makes the next load-more request the
                    // same page again. Page 1 is never decremented.
                    if (page > 1) page--
                    adapter.emptyState(1)
                    // Both the refresh and the load-more spinners are stopped, since it is not
                    // tracked which of them started this load.
                    smart.finishRefresh()
                    smart.finishLoadMore()
                }
            }
        }

        /**
         * Requests the current page of templates for this helper's tag. A null tag id is sent as
         * an empty string. An unsuccessful or null response, or missing records, gives an empty
         * list, so only thrown exceptions reach the catch block in loadData.
         */
        private suspend fun loadTempType(): List<EffectTemp> = withContext(Dispatchers.IO) {
            val result = SpecialUtils.getApi().effectsTemp(
                JsonBody.Builder(
                    linkedMapOf(
                        "filters" to mapOf("templateTagId" to (type.id ?: ""), "aiEffectsName" to "图生图"),
                        "page" to page,
                        "size" to 10
                    )
                ).build()
            )
            if (result != null && result.success()) {
                // The items are read from the "records" field inside the response data, typed as a
                // list of EffectTemp through the TypeToken.
                val items = JUtils.parse<List<EffectTemp>>(
                    result.data,
                    object : TypeToken<List<EffectTemp>>() {}.type,
                    "records"
                )
                if (!items.isNullOrEmpty()) {
                    return@withContext items
                }
            }
            emptyList()
        }
    }

}
