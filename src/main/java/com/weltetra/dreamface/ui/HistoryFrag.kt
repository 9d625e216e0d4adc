/*
 * Shows the history of generated tasks as three swipeable tabs. Each tab is a pull-to-refresh,
 * two-column staggered grid filled from the local task database. initView builds the tab
 * indicator, binds a pager adapter that gives each page a HistoryHelper, and registers a listener
 * on Task.listener, which onDestroy removes again. Each HistoryHelper picks which task codes to
 * query from its page position, shows each entry's output image or a blurred source or
 * placeholder, and handles opening and deleting entries. A deletion calls every Task.listener,
 * which brings this fragment back through onTaskChanged to refresh the pager adapter.
 */
package com.weltetra.dreamface.ui

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.R
import com.weltetra.dreamface.databinding.FragHistoryBinding
import com.weltetra.dreamface.databinding.ItemHistoryBinding
import com.weltetra.dreamface.model.task.Task
import com.weltetra.dreamface.model.task.TaskUtils
import com.weltetra.wslib.GlideUtils
import com.weltetra.wslib.Router
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.*
import com.weltetra.wslib.task.AppDatabase
import com.weltetra.wslib.task.TaskEntity
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.LazyHelper
import com.weltetra.wslib.ui.LazyRecyclerAdapter
import com.weltetra.wslib.ui.RecyclerAdapter
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.widget.ScaleTransitionPagerTitleView
import com.weltetra.wslib.widget.helper.GapDecoration
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.weltetra.dreamface.ui.helper.WrapIndicator
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Router(path = "", event = "历史记录")
class HistoryFrag : BaseFragment<FragHistoryBinding>() {

    @RouterArg
    private var index: Int = 0
    /**
     * Kept as one field so the exact lambda instance registered in initView can be removed in
     * onDestroy; the task id it receives is ignored.
     */
    private val listener: (Long) -> Unit = { onTaskChanged() }

    /**
     * Titles are indexed by page position, so their order must match the position switch in
     * HistoryHelper.loadData (0, 1, else).
     */
    private fun initIndicator() {
        val titles = listOf("照片说话", "视频生成", "图片生成")

        val navigator = CommonNavigator(context)
        navigator.leftPadding = getDp(5)
        // With adjust mode off, the titles keep their natural width and the strip scrolls instead
        // of sharing the width evenly.
        navigator.isAdjustMode = false
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapIndicator(context)
                indicator.roundRadius = getDp(25).toFloat()
                indicator.bgColor = Color.parseColor("#1D2123")
                indicator.selectColor = Color.parseColor("#00E684")
                indicator.verticalPadding = getDp(8)
                indicator.horizontalPadding = getDp(15)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = ScaleTransitionPagerTitleView(context)
                view.text = titles[index]
                view.normalColor = Color.WHITE
                view.selectedColor = Color.parseColor("#020F03")
                // A minimum scale of 1 keeps unselected titles at full size, so only colour marks
                // the selected one.
                view.minScale = 1f
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                view.setPadding(getDp(20), getDp(8), getDp(20), getDp(8))
                view.paint.isFakeBoldText = true
                // Clicking a title moves the pager; bindViewPager2 below keeps the highlight in
                // step when the user swipes instead.
                view.setOnClickListener { viewBind.viewPager.setCurrentItem(index) }
                return view
            }
        }
        viewBind.indicator.navigator = navigator
        viewBind.indicator.bindViewPager2(viewBind.viewPager)
    }

    /**
     * The indicator and pager adapter are set up before the listener is registered, because
     * onTaskChanged reads the pager's adapter.
     */
    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        initIndicator()

        //基于懒加载的Adapter
        val adapter = object : RecyclerAdapter(3) {
            override fun bindItemHolder(holder: SmartHolder, position: Int) {
                // Each page holder gets its own helper carrying the page position, which decides
                // the query in loadData.
                holder.lazyHelper = HistoryHelper(this@HistoryFrag, holder.smart, holder.recyclerView, position)
            }
        }
        // From here on the pager's adapter is expected to be a LazyRecyclerAdapter, which the cast
        // in onTaskChanged depends on.
        adapter.bindViewPager(viewBind.viewPager)

        //监听任务变化
        Task.listener.add(listener)
    }

    /**
     * Per-page controller that owns the grid adapter for one tab, loads that tab's tasks when the
     * lazy base asks, and reloads on refresh.
     */
    class HistoryHelper(val frag: HistoryFrag, val smart: SmartRefreshLayout, val recyclerView: RecyclerView, val position: Int) : LazyHelper() {

        /**
         * Built on first use in initData or loadData. At that point it is attached to the page's
         * RecyclerView as a two-column vertical staggered grid with an empty layout and 5dp gaps.
         */
        private val adapter by lazy {
            BVQuickAdapter<TaskEntity, ItemHistoryBinding>(
                viewBindFactory = { ItemHistoryBinding.inflate(it) },
                bindListener = { view, _, item ->
                    if (item == null) return@BVQuickAdapter
                    //无输出时显示原图
                    val errorPath = StringUtils.isSpace(item.outputPath)
                    if (errorPath) {
                        //校准容器宽高
                        (view.image.layoutParams as ConstraintLayout.LayoutParams).run {
                            // Clears any ratio left by a recycled holder, so the placeholder or
                            // source image is not forced into another task's shape.
                            this.dimensionRatio = null
                            view.image.layoutParams = this
                            if (StringUtils.isSpace(item.originalPath)) {
                                with(GlideUtils) { view.image.loads(R.drawable.ic_task_place) {
                                    // With no source image either, a bundled placeholder is shown
                                    // with a stronger blur radius (20) than the source-image case
                                    // (3).
                                    RequestOptions.bitmapTransform(BlurTransformation(20, 30))
                                } }
                            } else {
                                with(GlideUtils) { view.image.loads(item.originalPath) {
                                    RequestOptions.bitmapTransform(BlurTransformation(3, 20))
                                } }
                            }
                        }
                    } else {
                        if (item.width != 0 && item.height != 0) {
                            //校准容器宽高
                            (view.image.layoutParams as ConstraintLayout.LayoutParams).run {
                                // For example, a 720 by 1280 output gives "720:1280", so the cell
                                // keeps the output's aspect ratio in its column before the image
                                // loads.
                                this.dimensionRatio = "${item.width}:${item.height}"
                                view.image.layoutParams = this
                            }
                        }
                        // Skipping the memory cache means every bind decodes the output again from
                        // disk instead of reusing a cached bitmap.
                        Glide.with(frag.mContext).load(item.outputPath)
                            .skipMemoryCache(true)
                            .into(view.image)
                    }
                    view.load.visible(item.isRunnable())
                    view.error.visible(item.status == 3)
                },
            ).apply {
                attach(
                    this@HistoryHelper.recyclerView, StaggeredGridLayoutManager(2, RecyclerView.VERTICAL),
                    com.weltetra.wslib.R.layout.view_empty, GapDecoration(getDp(5))
                )
                //监听事件
                setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as TaskEntity
                    // Entries with status 3 also show the error overlay and are not opened; every
                    // other entry goes to a detail destination by task id.
                    if (item.status == 3) {
                        warn("任务处理失败~")
                        return@setOnItemClickListener
                    }
                    // Video tasks and all other tasks go to different destinations, and both
                    // receive the task id.
                    if (TaskUtils.isVideoTask(item)) {
                        Nav.navigate(9, linkedMapOf("taskId" to item.id))
                    } else {
                        Nav.navigate(10, linkedMapOf("taskId" to item.id))
                    }

                }
                setOnItemLongClickListener { adapter, view, position ->
                    Alert.show(frag.mContext, message = "删除后不可恢复，确定删除吗？") {
                        //确认删除
                        val item = adapter.getItem(position) as TaskEntity
                        // The entry leaves the list at once, before the database delete runs in
                        // the coroutine.
                        adapter.remove(item)
                        frag.lifecycleScope.launch {
                            try {
                                //从数据库中删除
                                val taskDao = AppDatabase.instance().taskDao()
                                taskDao.delete(item)
                                // After the row is deleted, the code below removes the output file
                                // and then calls every Task.listener with the id, including this
                                // fragment's own, which refreshes the pager adapter.
                                success("已从记录中删除~")
                                //删除输出文件
                                item.outputPath?.let { path ->
                                    FileUtils.getFileByPath(path)?.let {
                                        // Directories are removed whole and plain files one by
                                        // one; a null path or a file that does not exist is
                                        // skipped.
                                        if (it.isDirectory) FileUtils.delete(it)
                                        else if (it.exists() && it.isFile) it.delete()
                                    }
                                }

                                //通知监听者
                                Task.listener.forEach { listener ->
                                    listener.invoke(item.id)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Any exception from the database delete, the file removal or the
                                // listeners lands here and shows an error message.
                                error("删除失败，请重试~")
                            }
                        }
                    }
                    // Returning true consumes the long press so it is not also handled as a click.
                    true
                }
            }
        }

        override fun initData() {
            super.initData()
            // Load more is off because each query returns the tab's whole list; pulling down
            // reruns loadData.
            smart.setEnableLoadMore(false)
            smart.setOnRefreshListener { loadData() }
            recyclerView.setPadding(getDp(5), 0, getDp(5), 0)
            adapter.emptyState(2)
            // Turns the text of the empty layout white, reading it from the state view that
            // emptyState set up.
            val emptyView = adapter.stateView?.findViewById<TextView>(com.weltetra.wslib.R.id.empty_txt)
            emptyView?.setTextColor(Color.WHITE)
        }

        override fun loadData() {
            frag.lifecycleScope.launch {
                try {
                    //从数据库中查询
                    val taskDao = AppDatabase.instance().taskDao()
                    // Page position selects the task codes: 0 queries one code, 1 the two video
                    // codes, and any other position (2 here) the two picture codes.
                    val data = when (position) {
                        0 -> taskDao.getByCode("picture_speech")    // 照片说话
                        1 -> taskDao.getByCodes(listOf("picture_video", "words_video"))    // 视频生成
                        else -> taskDao.getByCodes(listOf("words_picture", "picture_picture")) // 图片生成
                    }
                    adapter.submitList(data)
                    // The empty state and refresh spinner are reset on both success and failure,
                    // so a failed query never leaves the spinner running.
                    adapter.emptyState(1)
                    smart.finishRefresh()
                } catch (e: Exception) {
                    e.printStackTrace()
                    adapter.emptyState(1)
                    smart.finishRefresh()
                }
            }
        }

        override fun refresh(type: Int) {
            super.refresh(type)
            // Whatever the type, the tab reloads its full list from the database.
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the same lambda instance stops task changes from reaching the views of a
        // destroyed fragment.
        Task.listener.remove(listener)
    }

    private fun onTaskChanged() {
        // The non-null assertion and cast assume initView has already bound a LazyRecyclerAdapter
        // to the pager; the 0 is passed straight through to its refresh.
        val pagerAdapter = viewBind.viewPager.adapter!! as LazyRecyclerAdapter<*>
        pagerAdapter.refresh(0)
    }
}
