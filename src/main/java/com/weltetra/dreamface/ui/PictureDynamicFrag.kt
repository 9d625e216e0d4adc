/*
 * Pairs a photo with an effect template and submits them as a "picture_speech" task. A horizontal
 * history strip, backed by PhotoResource.dynamicHistory and headed by a placeholder whose id is
 * -1, sets viewModel.selectMedia and the large preview. Template pages are built from the view
 * model's tempType list, and a template picked in the preview dialog becomes
 * viewModel.selectedTemp. submit() needs both selections, then creates the task; its start and
 * finish callbacks toggle isStart, which the back-press handler reads before letting the user
 * leave. Two nested helpers keep a selectPath for audio picked from storage or recorded, and
 * getAudioPath reads it back by pager position.
 */
package com.weltetra.dreamface.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.dreamface.Config
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.R
import com.weltetra.dreamface.RecordUtils
import com.weltetra.dreamface.IntervalObserver
import com.weltetra.dreamface.databinding.FragPictureDynamicBinding
import com.weltetra.dreamface.databinding.ItemEffectTempBinding
import com.weltetra.dreamface.databinding.ItemPictureHistoryBinding
import com.weltetra.dreamface.databinding.PageRecordAudioBinding
import com.weltetra.dreamface.databinding.PageUploadAudioBinding
import com.weltetra.dreamface.model.PhotoResource
import com.weltetra.dreamface.model.SpecialUtils
import com.weltetra.dreamface.model.bean.EffectTemp
import com.weltetra.dreamface.model.bean.TempType
import com.weltetra.dreamface.model.task.TaskUtils
import com.weltetra.dreamface.model.vm.PictureDynamicVM
import com.weltetra.dreamface.ui.dialog.TempPreviewDialog
import com.weltetra.wslib.GlideUtils
import com.weltetra.wslib.Permissions
import com.weltetra.wslib.PhotoSelector
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.blockVerifyUseCode
import com.weltetra.wslib.dp
import com.weltetra.wslib.emptyState
import com.weltetra.wslib.error
import com.weltetra.wslib.gone
import com.weltetra.wslib.invisible
import com.weltetra.wslib.line
import com.weltetra.wslib.load
import com.weltetra.wslib.minSecSpan
import com.weltetra.wslib.visible
import com.weltetra.wslib.warn
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.JsonBody
import com.weltetra.wslib.net.Logs
import com.weltetra.wslib.net.StringCache
import com.weltetra.wslib.player.MusicPlayer
import com.weltetra.wslib.shape.ShapeDrawable
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.LazyHelper
import com.weltetra.wslib.ui.LazyRecyclerAdapter
import com.weltetra.wslib.ui.RecyclerAdapter
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.widget.helper.GapDecoration
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.permission.PermissionLists
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.TimeUnit

@Router(event = "图片说话", path = "")
class PictureDynamicFrag : BaseFragment<FragPictureDynamicBinding>() {
    /**
     * Resolved on first use through getViewModel. It holds selectMedia, selectedTemp and the
     * template types that the callbacks below share.
     */
    private val viewModel: PictureDynamicVM by lazy {
        getViewModel(PictureDynamicVM::class.java)
    }

    /**
     * Built lazily, so the first access (submitList in initView) also attaches it to
     * viewBind.figure with a horizontal LinearLayoutManager and installs the click handlers.
     */
    private val adapter: BVQuickAdapter<LocalMedia, ItemPictureHistoryBinding> by lazy {
        val adapter = BVQuickAdapter<LocalMedia, ItemPictureHistoryBinding>(
            { ItemPictureHistoryBinding.inflate(it) },
            { params ->
                params.width = 85.dp
                params.height = 85.dp
                params.leftMargin = 5.dp
                params.rightMargin = 5.dp
            }
        ) { binding, _, media ->
            // id -1 marks the upload placeholder item
            binding.image.invisible(media.id == -1L)
            binding.delete.gone(media.id == -1L)
            binding.upload.visible(media.id == -1L)
            // Only real media load an image; the placeholder shows its upload view instead.
            if (media.id != -1L) {
                with(GlideUtils) { binding.image.loads(media.realPath) }
            }
        }
        adapter.attach(viewBind.figure, LinearLayoutManager(context, 0, false))
        // Tapping the placeholder asks for media permission before opening the gallery. Tapping
        // the item that is already selected does nothing, so the preview is not reloaded.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)!!
            if (item.id == -1L) {
                Config.requestMediaPermission(this) {
                    selector.gallery()
                }
                return@setOnItemClickListener
            }
            if (item == viewModel.selectMedia) {
                return@setOnItemClickListener
            }
            viewModel.selectMedia = item
            with(GlideUtils) { viewBind.preview.loads(item.realPath) }
        }
        // Deleting removes the item from the visible list and from the history persisted under
        // "dynamic_history", so it does not come back on the next visit. If the deleted item was
        // the selection, the selection moves to the first remaining real item and skips the
        // placeholder. With none left, the preview is cleared and selectMedia stays null, which
        // makes submit() warn.
        adapter.addOnItemChildClickListener(R.id.delete) { adapter, _, position ->
            val item = adapter.getItem(position)!!
            adapter.removeAt(position)
            PhotoResource.dynamicHistory.remove(item)
            StringCache.put("dynamic_history", PhotoResource.dynamicHistory)
            if (item == viewModel.selectMedia) {
                viewModel.selectMedia = adapter.items.firstOrNull { it.id != -1L }
                if (viewModel.selectMedia == null) {
                    viewBind.preview.setImageDrawable(null)
                    return@addOnItemChildClickListener
                }
                with(GlideUtils) { viewBind.preview.loads(viewModel.selectMedia!!.realPath) }
            }
        }
        adapter
    }

    /**
     * Only the first picked item is used. It is added to history, selected and previewed. It is
     * inserted at index 1, right after the placeholder, unless a cell with the same realPath is
     * already shown, so picking the same photo twice adds no duplicate.
     */
    private val selector: PhotoSelector by lazy {
        PhotoSelector(this)
            .selectSave(false)
            .setListener { list ->
                val media = list.first()
                PhotoResource.addHistory(media)
                viewModel.selectMedia = media
                with(GlideUtils) { viewBind.preview.loads(media.realPath) }
                if (adapter.items.firstOrNull { it.realPath == media.realPath } == null) {
                    adapter.add(1, media)
                }
            }
    }

    /**
     * Shown by submit() and shown again when the user declines to leave during a running task; the
     * task's finish callback dismisses it.
     */
    val load: LoadingPopupView by lazy {
        load(mContext, "任务提交成功，可继续生成", false)
    }

    /**
     * Reads the path from the page currently shown in viewBind.audio. Page 0 is cast to
     * UploadAudioHelper and any other page to RecordAudioHelper. Returns null when that page's
     * holder or its helper does not exist yet.
     */
    private fun getAudioPath(): String? {
        val adapter = viewBind.audio.adapter as LazyRecyclerAdapter<*>
        val holder = adapter.viewHolders[viewBind.audio.currentItem] as LazyRecyclerAdapter.LazyViewHolder?
        val lazyHelper = holder?.lazyHelper ?: return null
        if (viewBind.audio.currentItem == 0) {
            return (lazyHelper as UploadAudioHelper).selectPath
        }
        return (lazyHelper as RecordAudioHelper).selectPath
    }

    override fun initData() {
        super.initData()
        (activity as? ComponentActivity)?.apply {
            // Registered with this fragment as the lifecycle owner. While a task runs (isStart),
            // back press asks for confirmation: cancel keeps the screen and shows the loading
            // popup again, and confirm finishes the activity. With no task running, the activity
            // finishes at once.
            onBackPressedDispatcher.addCallback(this@PictureDynamicFrag, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isStart) {
                        Alert.show(
                            mContext,
                            message = "退出后任务将在后台运行，是否退出?",
                            cancel = {
                                load.show()
                            },
                            confirm = {
                                activity?.finish()
                            }
                        )
                    } else {
                        activity?.finish()
                    }
                }
            })
        }

        // Every new template-type list rebuilds the indicator and the pages through initAudio.
        viewModel.tempType.observe(this) {
            initAudio(it)
        }
    }

    override fun initView() {
        super.initView()

        BarUtils.setStatusBarLightMode(requireActivity(), false)

        // The newest history entry (the last in the list) starts as the selection. With empty
        // history nothing is selected and the preview stays blank.
        viewModel.selectMedia = PhotoResource.dynamicHistory.lastOrNull()

        viewModel.selectMedia?.let {
            with(GlideUtils) { viewBind.preview.loads(it.realPath) }
        }


        // The placeholder always takes index 0, ahead of the stored history; the selector's insert
        // at index 1 depends on this position.
        val list = mutableListOf<LocalMedia>()
        list += LocalMedia.create().apply {
            id = -1L
        }
        list.addAll(PhotoResource.dynamicHistory)
        adapter.submitList(list)


        viewBind.submit.setOnClickListener {
            submit()
        }
    }

    /**
     * True from the task's start callback until its finish callback; read by the back-press
     * handler.
     */
    var isStart = false

    override fun loadData() {
        super.loadData()
        // Starts the tempType load; its observer in initData then builds the pages.
        viewModel.loadTempType()
    }

    private fun initAudio(types: List<TempType>) {
        // Ties a tab strip to the viewBind.audio pager with one title per TempType, drawn as a
        // rounded indicator with a 15dp radius.
        viewBind.indicator.line(
            viewBind.audio,
            types,
            intArrayOf(-1, Color.parseColor("#020F03"), 0, Color.parseColor("#00E684")),
            textSize = 14f,
            minScale = 1f,
            bold = true,
            titleLeftPadding = 12.dp,
            titleRightPadding = 12.dp,
            titleTopPadding = 4.dp,
            titleBottomPadding = 4.dp,
            indicatorHorizontalPadding = 10.dp,
            indicatorVerticalPadding = 4.dp,
            roundRadius = 15.dp.toFloat(),
            isWrap = true
        )


        // A rounded 15dp background behind the tabs, matching the indicator's roundRadius.
        ShapeDrawable().setRadius(15.dp.toFloat())
            .setSolidColor(Color.parseColor("#1D2123"))
            .intoBackground(viewBind.indicator)

        // Builds one pager page per template type, and each page gets a TempHelper for that type.
        // Choosing a template opens a preview dialog; confirming stores the template. If a photo
        // is already selected, the user is then offered to submit right away.
        object : RecyclerAdapter(types.size) {
            override fun bindItemHolder(holder: RecyclerAdapter.SmartHolder, position: Int) {
                holder.lazyHelper = TempHelper(
                    this@PictureDynamicFrag.lifecycleScope,
                    holder.smart,
                    holder.recyclerView,
                    types[position]
                ) { effectTemp ->
                    TempPreviewDialog.show(
                        mContext,
                        effectTemp
                    ) {
                        viewModel.selectedTemp = effectTemp

                        if (viewModel.selectMedia != null) {
                            Alert.show(
                                mContext,
                                message = "是否立即去创作？",
                                confirm = {
                                    submit()
                                }
                            )
                        }
                    }
                }
            }

        }.bindViewPager(viewBind.audio)
    }


    /**
     * Checks the photo first, then the template, and warns and returns at the first one that is
     * missing. The submission itself runs inside the block passed to blockVerifyUseCode under the
     * key "picture_dynamic".
     */
    private fun submit() {
        if (viewModel.selectMedia == null) {
            "请选择图片~".warn()
            return
        }
        if (viewModel.selectedTemp == null) {
            "请选择歌曲模板~".warn()
            return
        }
        blockVerifyUseCode("picture_dynamic") {
            load.show()

            // The start callback sets isStart. The finish callback clears it and hides the loading
            // popup. On success it navigates with the task id and closes the activity; otherwise
            // it warns with the returned message or a default one.
            val task = TaskUtils.createTask(
                this,
                "picture_speech",
                {
                    isStart = true
                }
            ) { boolean, id, string ->
                isStart = false
                load.dismiss()
                if (boolean) {
                    Nav.navigate(
                        9,
                        linkedMapOf("taskId" to id)
                    )
                    activity?.finish()
                } else {
                    (string ?: "生成失败~").warn()
                }
            }

            // Sent only when createTask returned a task. The request carries the selected photo's
            // realPath and the template id that submit() checked at its top.
            task?.download(
                "picture_speech", "",
                mapOf(
                    "path" to (viewModel.selectMedia!!.realPath),
                    "tempId" to viewModel.selectedTemp!!.id
                )
            )
        }
    }

    /**
     * One pager page for a single TempType. It lazily builds a two-column grid of EffectTemp cards
     * in recyclerView, loads them from effectsTemp 20 at a time, and passes a tapped template to
     * block.
     */
    class TempHelper(
        val scope: LifecycleCoroutineScope,
        val smart: SmartRefreshLayout,
        val recyclerView: RecyclerView,
        val type: TempType,
        val block: (EffectTemp) -> Unit,
    ) : LazyHelper() {
        private val adapter: BVQuickAdapter<EffectTemp, ItemEffectTempBinding> by lazy {
            val adapter = BVQuickAdapter<EffectTemp, ItemEffectTempBinding>(
                { ItemEffectTempBinding.inflate(it) },
                { params ->
                    params.height = (ScreenUtils.getAppScreenWidth() - 40.dp) / 2
                }
            ) { binding, _, temp ->
                with(GlideUtils) { binding.image.loads(temp.templateFacepicUrl) }
                binding.name.text = temp.templateName
            }
            adapter.attach(
                recyclerView,
                QuickGridLayoutManager(smart.context, 2),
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
            adapter.setOnItemClickListener { adapter, _, position ->
                block(adapter.getItem(position)!!)
            }
            adapter
        }

        override fun initData() {
            super.initData()
            // Set to state 2 before the first load; every load attempt later sets state 1.
            adapter.emptyState(2)

            // Pull-to-refresh is off, so only load-more moves page forward and loads again.
            smart.setEnableRefresh(false)

            smart.setOnLoadMoreListener {
                page += 1
                loadData()
            }
        }

        /**
         * Queries this type's id under a fixed effect name, with the current page and a size of
         * 20. On page 0 the result replaces the list, and later pages append to it. A short page,
         * such as 13 records, tells the layout no more data exists; a full page of 20 leaves
         * load-more enabled.
         */
        override fun loadData() {
            scope.launch {
                try {
                    val map = mutableMapOf<String, Any>(
                        "filters" to mapOf(
                            "templateTagId" to type.id,
                            "aiEffectsName" to "照片唱歌"
                        ),
                        "page" to page,
                        "size" to 20
                    )
                    val str = SpecialUtils.getApi().effectsTemp(JsonBody.Builder(map).build())
                    // On a failed response, the page counter steps back when it is above 1, so the
                    // next load-more asks for the same page again.
                    if (!str.success()) {
                        if (page > 1) page--
                        smart.finishLoadMore()
                        adapter.emptyState(1)
                        return@launch
                    }

                    // Parses the "records" field of the response data. A null result counts as
                    // zero items below, which ends load-more.
                    val list = JUtils.parse<List<EffectTemp>>(
                        str.data,
                        object : TypeToken<List<EffectTemp>>() {}.type,
                        "records"
                    )

                    if (page == 0) {
                        adapter.submitList(list)
                    } else {
                        list?.let { adapter.addAll(it) }
                    }


                    val len = list?.size ?: 0
                    try {
                        if (len < 20) {
                            smart.finishLoadMoreWithNoMoreData()
                        } else {
                            smart.finishLoadMore()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        smart.finishLoadMore()
                    }

                } catch (e: Exception) {
                    // An exception gets the same page rollback and finishes the load-more
                    // animation.
                    e.printStackTrace()
                    if (page > 1) page--
                    smart.finishLoadMore()
                }
                // Reached after success or a caught exception; the early return on failure has
                // already set the same state.
                adapter.emptyState(1)
            }
        }
    }


    /**
     * Audio-from-storage page. It accepts a single audio file of 2 to 15 seconds, keeps its
     * realPath in selectPath and shows its file name. The background always opens the picker. The
     * icon plays the chosen file, or opens the picker when nothing is chosen yet.
     */
    class UploadAudioHelper(frag: PictureDynamicFrag, val bind: PageUploadAudioBinding) : LazyHelper() {
        var selectPath: String? = null
        private val selector: PhotoSelector by lazy {
            PhotoSelector(frag)
                .selectSave(false)
                .setListener { list ->
                    selectPath = list.first().realPath
                    bind.image.setImageResource(R.drawable.ic_audio)
                    bind.name.text = FileUtils.getFileName(selectPath)
                    bind.tips.text = "点击重新上传"
                }
        }

        private fun gallery() {
            selector.gallery(
                1,
                SelectMimeType.ofAudio(),
                false
            ) {
                it.setSelectMaxDurationSecond(15)
                it.setSelectMinDurationSecond(2)
            }
        }

        override fun initData() {
            super.initData()
            bind.bg.setOnClickListener {
                gallery()
            }
            bind.image.setOnClickListener {
                val path = selectPath
                if (path == null) {
                    gallery()
                } else {
                    MusicPlayer.path(path)
                }
            }

        }

        override fun loadData() {

        }
    }


    class RecordAudioHelper(val frag: PictureDynamicFrag, val bind: PageRecordAudioBinding) : LazyHelper() {
        var selectPath: String? = null
        private val recorder: RecordUtils by lazy {
            RecordUtils(bind.root.context)
        }
        private var isRecording = false

        /**
         * A tap during recording cancels the recorder and reports states 2 and 1 through its
         * callback with the current time and file path. State 1 keeps that path as selectPath and
         * resets the view through finish().
         */
        private fun record() {
            if (isRecording) {
                recorder.cancelRecording()
                recorder.callback?.invoke(2, recorder.time, recorder.filePath)
                recorder.callback?.invoke(1, recorder.time, recorder.filePath)
                recorder.cancelRecording()
                return
            }
            // Otherwise asks for the record-audio permission; a denial with a non-empty list shows
            // a warning.
            val request = Permissions.get(frag)
            request.permission(PermissionLists.getRecordAudioPermission())
            with(Permissions) {
                request.req(deniedList = {
                    if (it.isNotEmpty()) {
                        "未正确授予录音权限~".warn()
                    }
                }) {
                    // state: -1 failed, 0 timer tick, 1 finished, 3 started
                    val listener: (Int, Long?, String?) -> Unit = { state, duration, path ->
                        when (state) {
                            -1 -> {
                                // The catch below reports this state with a null path, which shows
                                // the error; a non-null path is still kept as the selection.
                                isRecording = false
                                if (path == null) {
                                    "录制音频失败~".error()
                                } else {
                                    selectPath = path
                                }
                                finish()
                            }

                            0 -> {
                                // Each tick flips the state view's visibility, so it blinks once
                                // per second, and shows the elapsed duration as minutes and
                                // seconds.
                                bind.state.visible(bind.state.visibility != View.VISIBLE)
                                bind.name.text = duration?.minSecSpan()
                            }

                            1 -> {
                                isRecording = false
                                selectPath = path
                                finish()
                            }

                            3 -> {
                                isRecording = true
                                start()
                            }
                        }
                    }
                    recorder.callback = listener
                    // A fresh file in the internal cache for each recording, named from the
                    // current time, so earlier recordings are not overwritten.
                    recorder.filePath = PathUtils.getInternalAppCachePath() + File.separator + "record_" +
                            System.currentTimeMillis() + ".m4a"
                    try {
                        recorder.recorder!!.setOutputFile(recorder.filePath)
                        recorder.recorder!!.prepare()
                        recorder.recorder!!.start()
                        recorder.time = 0L
                        // Emits once per second on the main thread and stops after 16 ticks;
                        // IntervalObserver receives each tick with the recorder.
                        Observable.interval(1L, 1L, TimeUnit.SECONDS)
                            .take(16L)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(IntervalObserver(recorder))
                        // Reached only after start() succeeds. State 3 marks recording and starts
                        // the pulse animation.
                        listener(3, 0L, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On any failure during setup, the recorder reference is dropped and state
                        // -1 is reported with a null path.
                        recorder.recorder = null
                        listener(-1, 0L, null)
                        Logs.w("RecordUtils", "start " + e + " " + recorder.filePath)
                    }
                }
            }
        }

        /**
         * Pulses the icon's scale from 1 to 0.7 and back on both axes, once per second, until
         * finish(). The AnimatorSet is kept in the image tag so that finish() can cancel it.
         */
        private fun start() {
            val animatorX = ObjectAnimator.ofFloat(bind.image, "scaleX", 1f, 0.7f, 1f).apply {
                repeatCount = ValueAnimator.INFINITE
            }
            val animatorY = ObjectAnimator.ofFloat(bind.image, "scaleY", 1f, 0.7f, 1f).apply {
                repeatCount = ValueAnimator.INFINITE
            }
            val set = AnimatorSet().apply {
                duration = 1000
                this.playTogether(animatorX, animatorY)
                interpolator = AccelerateDecelerateInterpolator()
            }
            set.start()
            bind.image.tag = set
            bind.state.visible()


            bind.name.text = "00:00"
            bind.tips.text = "录制中，点击结束录制"
        }

        /**
         * Hides the blinking state view and cancels the pulse if it was started. With a path, it
         * shows the audio icon, the file name and a re-record hint; without one, it restores the
         * starting prompts.
         */
        private fun finish() {
            bind.state.gone()

            if (bind.image.tag != null) {
                (bind.image.tag as AnimatorSet).cancel()
            }


            selectPath?.let {
                bind.image.setImageResource(R.drawable.ic_audio)
                bind.image.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#313131"))
                    .intoBackground()
                bind.image.setPadding(15.dp, 15.dp, 15.dp, 15.dp)
                bind.name.text = FileUtils.getFileName(it)
                bind.tips.text = "点击重新录制"
            } ?: let {
                bind.name.text = "点击开始录音"
                bind.tips.text = "开始录音后15S倒计时"
            }
        }

        override fun initData() {
            super.initData()
            // The background always starts or stops recording. Once a recording exists, the icon
            // plays it instead of recording again.
            bind.bg.setOnClickListener {
                record()
            }
            bind.image.setOnClickListener {
                val path = selectPath
                if (path == null) {
                    record()
                } else {
                    MusicPlayer.path(path)
                }
            }
        }

        override fun loadData() {

        }

    }
}
