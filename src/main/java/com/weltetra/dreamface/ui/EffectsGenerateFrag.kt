/*
 * Lets the user pick a photo from a history strip and an effect template from a swipeable carousel
 * of video previews, then submits a generation task for that pair. The history strip is filled
 * from PhotoResource.dynamicHistory behind a placeholder tile, and the gallery selector adds new
 * picks to it. The templates come from the "hot_effects" string cache, and EPlayerManager plays
 * the sample video of the current page. Submitting sends selectMedia's path and the current page's
 * template id to TaskUtils. isStart records whether that task is running, so the back handler
 * knows when to ask before leaving.
 */
package com.weltetra.dreamface.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import com.weltetra.dreamface.Config
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.R
import com.weltetra.dreamface.databinding.FragEffectsGenerateBinding
import com.weltetra.dreamface.databinding.ItemEffectsProviewBinding
import com.weltetra.dreamface.databinding.ItemPictureHistoryBinding
import com.weltetra.dreamface.model.PhotoResource
import com.weltetra.dreamface.model.bean.EffectTemp
import com.weltetra.dreamface.model.task.TaskUtils
import com.weltetra.wslib.GlideUtils
import com.weltetra.wslib.PhotoSelector
import com.weltetra.wslib.Router
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.attach
import com.weltetra.wslib.blockVerifyUseCode
import com.weltetra.wslib.doPageChange
import com.weltetra.wslib.gone
import com.weltetra.wslib.dp
import com.weltetra.wslib.invisible
import com.weltetra.wslib.load
import com.weltetra.wslib.visible
import com.weltetra.wslib.warn
import com.weltetra.wslib.exo.BVodHolder
import com.weltetra.wslib.exo.EPlayerManager
import com.weltetra.wslib.net.StringCache
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.popup.Alert
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.google.gson.reflect.TypeToken
import kotlin.math.abs

/**
 * 特效制作
 */
@Router(event = "同款制作", path = "")
class EffectsGenerateFrag : BaseFragment<FragEffectsGenerateBinding>() {

    /**
     * Router argument for the first template page to show; a value outside the template list falls
     * back to page 0.
     */
    @RouterArg
    private var index = 0

    /**
     * Set true by the task's start callback and false when the task finishes; back handling
     * depends on it.
     */
    private var isStart = false

    private var selectMedia: LocalMedia? = null

    private val player by lazy { EPlayerManager(this) }

    private val adapter by lazy {
        BVQuickAdapter<LocalMedia, ItemPictureHistoryBinding>(
            { ItemPictureHistoryBinding.inflate(it) },
            { params ->
                params.width = 85.dp
                params.height = 85.dp
                params.leftMargin = 5.dp
                params.rightMargin = 5.dp
            }
        ) { binding, _, media ->
            binding.apply {
                image.invisible(media.id == -1L)
                // The border marks only the selected item, so every selection change must refresh
                // both the old and the new positions.
                image.borderWidth = if (selectMedia == media) 1.5f.dp.toFloat() else 0f
                delete.gone(media.id == -1L)
                upload.visible(media.id == -1L)
            }
            if (media.id != -1L) with(GlideUtils) { binding.image.loads(media.realPath) }
        }.apply {
            attach(viewBind.figure, LinearLayoutManager(this@EffectsGenerateFrag.context, RecyclerView.HORIZONTAL, false))
            setOnItemClickListener { adapter, _, i ->
                val media = adapter.getItem(i)!!
                // The placeholder asks for media permission and then opens the gallery. Other
                // items move the selection and redraw the old position, if it is still listed, and
                // the new one.
                if (media.id == -1L) Config.requestMediaPermission(this@EffectsGenerateFrag) { selector.gallery() }
                else {
                    if (media == selectMedia) return@setOnItemClickListener
                    val position = adapter.items.indexOf(selectMedia)
                    selectMedia = media
                    if (position >= 0) adapter.notifyItemChanged(position)
                    adapter.notifyItemChanged(i)
                }
            }
            // Deleting removes the item from both the strip and the saved history under
            // "dynamic_history". If the deleted item was selected, the selection moves to the
            // first real item, or to null when none is left.
            addOnItemChildClickListener(R.id.delete) { adapter, _, i ->
                val item = adapter.getItem(i)
                adapter.removeAt(i)
                PhotoResource.dynamicHistory.remove(item!!)
                StringCache.put("dynamic_history", PhotoResource.dynamicHistory)
                if (selectMedia == item) {
                    val media = adapter.items.firstOrNull { it.id != -1L }
                    if (media != null) adapter.notifyItemChanged(adapter.items.indexOf(media))
                    selectMedia = media
                }
            }
        }
    }

    private val selector: PhotoSelector by lazy {
        // Only the first picked item is used. It is added to the history and becomes the
        // selection. It is inserted at index 1, right after the placeholder, and only when no
        // listed item has the same realPath; the old selection is then redrawn to clear its
        // border.
        PhotoSelector(this).selectSave(false).setListener {
            val media = it.first()
            PhotoResource.addHistory(media)
            val temp = selectMedia
            selectMedia = media
            if (adapter.items.firstOrNull { it.realPath == media.realPath } == null) {
                adapter.add(1, media)
                if (temp != null) adapter.notifyItemChanged(adapter.items.indexOf(temp))
            }
        }
    }

    private val tempAdapter by lazy {
        object : BaseQuickAdapter<EffectTemp, VodHolder>() {

            override fun onBindViewHolder(holder: VodHolder, position: Int, item: EffectTemp?) {
                if (item == null) return
                holder.initView()
                with(GlideUtils) { holder.bind.image.loads(item.templateFacepicUrl) }
                // Each bound page registers its sample video with the player under its adapter
                // position; the player later plays by that same index.
                player.ready(position, item.templateSampleVideoUrl, holder.player)
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): VodHolder {
                return VodHolder(ItemEffectsProviewBinding.inflate(LayoutInflater.from(context)).root.apply {
                    // ViewPager2 pages must fill the pager, so both sizes are -1 (MATCH_PARENT).
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                })
            }
        }.apply {
            isStateViewEnable = true
            // Shown instead of pages when the template list is empty.
            setStateViewLayout(mContext, com.weltetra.wslib.R.layout.view_empty)
        }
    }

    private val load by lazy {
        // A single lazily built dialog, shown while a task is submitted and again when the user
        // cancels the exit prompt.
        load(mContext, "任务提交成功，可继续生成", false)
    }

    override fun initData() {
        super.initData()
        // Bound to this fragment's lifecycle. While a task runs, leaving needs confirmation, and
        // the task keeps running in the background. Otherwise the activity closes at once.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isStart) {
                    Alert.show(
                        mContext,
                        message = "退出后任务将在后台运行，是否退出?",
                        cancel = { load.show() },
                        confirm = { activity?.finish() }
                    )
                } else {
                    activity?.finish()
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        // The placeholder (id -1) is always first. The first history entry is preselected, and it
        // stays null when the history is empty.
        adapter.submitList(mutableListOf<LocalMedia>().apply {
            add(LocalMedia.create().apply { id = -1 })
            PhotoResource.dynamicHistory.let {
                selectMedia = it.firstOrNull()
                addAll(it)
            }
        })
        initTemp()
        viewBind.submit.setOnClickListener {
            if (selectMedia == null) {
                warn("请选择图片~")
                return@setOnClickListener
            }
            if (tempAdapter.items.isEmpty()) {
                warn("没有特效模板可用选择~")
                return@setOnClickListener
            }
            // Runs only after the "picture_dynamic" gate passes, and only after both checks above.
            blockVerifyUseCode("picture_dynamic") {
                load.show()
                val task = TaskUtils.createTask(
                    this@EffectsGenerateFrag, "picture_speech",
                    { isStart = true }
                ) { isSuccess, taskId, msg ->
                    isStart = false
                    load.dismiss()
                    if (isSuccess) {
                        Nav.navigate(9, linkedMapOf("taskId" to taskId))
                        activity?.finish()
                    } else warn(msg ?: "生成失败~")
                }
                // When createTask returns null nothing is sent. The template is the item at the
                // pager's current page.
                task?.download("picture_speech", "", mapOf("path" to selectMedia!!.realPath, "tempId" to tempAdapter.items[viewBind.viewPager.currentItem].id))
            }
        }
    }

    private fun initTemp() {
        viewBind.viewPager.apply {
            //对是否剪辑左右两边的控制（就出来了一部分）
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            // The first child of ViewPager2 is its inner RecyclerView; this turns off its
            // overscroll glow.
            getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            setPageTransformer(CompositePageTransformer().apply {
                addTransformer { page, position ->
                    val pageWidth = page.width.toFloat()
                    // A page moving out to the left shrinks and fades while being pushed back
                    // right. At position -0.5 the scale is 0.925, translationX is 0.25 × width and
                    // alpha is 0.5.
                    if (position < 0) {
                        val s = 1 - abs(position) * 0.15f
                        page.scaleX = s
                        page.scaleY = s
                        page.pivotY = page.height * 0.5f
                        page.translationX = pageWidth * abs(position) * 0.5f
                        page.translationZ = -abs(position) * 5f
                        page.alpha = 1 - abs(position)
                        return@addTransformer
                    }
                    // Pages to the right stack behind the current one like cards. At position 1
                    // the scale is 0.98, translationX is -0.96 × width (so only 4% sticks out) and
                    // translationZ is -10.
                    val s = 1 - 0.02f * position
                    page.scaleX = s
                    page.scaleY = s
                    page.pivotY = page.height * s
                    page.translationX = -pageWidth * position * 0.96f
                    page.translationZ = -position * 10f
                    page.alpha = 1f
                }
            })
        }
        viewBind.viewPager.adapter = tempAdapter
        tempAdapter.submitList(StringCache.get("hot_effects", object : TypeToken<List<EffectTemp>>() {}.type))
        if (tempAdapter.items.isNotEmpty()) {
            val count = tempAdapter.items.size
            // A valid index is shown without animation. Otherwise the player and title start at 0
            // and the pager stays on its first page.
            if (index >= 0 && index < count) {
                viewBind.viewPager.setCurrentItem(index, false)
                player.index(index)
                viewBind.action.setTitle(tempAdapter.getItem(index)!!.templateName)
            } else {
                player.index(0)
                viewBind.action.setTitle(tempAdapter.getItem(0)!!.templateName)
            }
            // Each settled page starts its own video and updates the title.
            viewBind.viewPager.doPageChange { pos ->
                player.play(pos)
                viewBind.action.setTitle(tempAdapter.getItem(pos)!!.templateName)
            }
            // Delays the first play by 1000 ms, giving the pages time to be bound and registered
            // with the player.
            viewBind.viewPager.postDelayed({ player.play() }, 1000)
        }
    }

    /**
     * A video page holder whose cover image is hidden while its video plays and shown again when
     * it stops; any exception from this update is discarded.
     */
    class VodHolder(view: View) : BVodHolder(view) {
        val bind = ItemEffectsProviewBinding.bind(view)

        override fun playerView(): PlayerView = bind.player

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            try {
                super.onIsPlayingChanged(isPlaying)
                bind.image.gone(isPlaying)
            } catch (ignored: Exception) {}
        }
    }
}
