/*
 * Result screen for one stored task, chosen by the routed taskId. loadData reads the task from the
 * local database on the lifecycle coroutine scope, keeps it in result, and switches between a
 * loading state, an error state and video playback. The save button later checks that stored task
 * before copying its output file into the public Downloads folder. The lazily built player and
 * handler work together so the play button hides itself two seconds after playback starts.
 */
package com.weltetra.dreamface.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import com.weltetra.dreamface.R
import com.weltetra.dreamface.databinding.FragVideoResultBinding
import com.weltetra.dreamface.model.task.TaskUtils
import com.weltetra.wslib.GlideUtils
import com.weltetra.wslib.Router
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.blockVip
import com.weltetra.wslib.error
import com.weltetra.wslib.gone
import com.weltetra.wslib.success
import com.weltetra.wslib.tip
import com.weltetra.wslib.visible
import com.weltetra.wslib.warn
import com.weltetra.wslib.exo.EPlayer
import com.weltetra.wslib.task.AppDatabase
import com.weltetra.wslib.task.TaskEntity
import com.weltetra.wslib.ui.BaseFragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch
import java.io.File

@Router(event = "视频结果", path = "")
class VideoResultFrag : BaseFragment<FragVideoResultBinding>() {

    @RouterArg
    var taskId: Long = 0L

    /**
     * Stays null until loadData finishes its lookup, and stays null when no task matches; the save
     * button then does nothing.
     */
    private var result: TaskEntity? = null

    /**
     * Built on first use, which is either the ready call in loadData or a tap on the player view.
     */
    private val player: EPlayer by lazy {
        EPlayer(viewBind.player).apply {
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // Any pending hide message is cleared first, so pausing keeps the button
                    // visible and restarting playback gets a fresh two-second delay.
                    handler.removeCallbacksAndMessages(null)
                    if (isPlaying) {
                        handler.sendEmptyMessageDelayed(1, 2000L)
                    }
                    viewBind.play.visible()
                    viewBind.play.setImageResource(if (!isPlaying) R.drawable.ic_vod_play else R.drawable.ic_vod_pause)
                }
            })
        }
    }

    private val handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Message 1 hides the play button after playback has started
                if (msg.what == 1) {
                    viewBind.play.gone()
                }
            }
        }
    }

    /**
     * Before data arrives the title is blank and the preview shows the placeholder blurred with
     * radius 20 and sampling 30.
     */
    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(requireActivity(),false)
        viewBind.action.setTitle("")
        with(GlideUtils) { viewBind.preview.loads(R.drawable.ic_task_place) {
            RequestOptions.bitmapTransform(BlurTransformation(20, 30))
        } }
        viewBind.save.setOnClickListener {
            // Checks run in order: still running, status 3, then a blank output path; each shows a
            // message and stops the save.
            if (result != null) {
                if (result!!.isRunnable()) {
                    "任务进行中~".tip()
                    return@setOnClickListener
                }
                if (result?.status == 3) {
                    "任务处理失败~".warn()
                    return@setOnClickListener
                }

                if (StringUtils.isSpace(result?.outputPath)) {
                    "保存失败~".error()
                    return@setOnClickListener
                }

                blockVip {
                    // The export keeps the output's file name, so an output path ending in
                    // clip.mp4 is copied to Downloads/clip.mp4.
                    val exportFile = File(PathUtils.getExternalDownloadsPath(), FileUtils.getFileName(result?.outputPath))
                    val file = File(result?.outputPath)
                    val isSuccess = if (file.isDirectory) {
                        FileUtils.copy(file, exportFile)
                    } else {
                        FileUtils.copy(file, exportFile)
                    }
                    if (isSuccess) {
                        // A successful copy is passed to the media scanner so the file can be
                        // picked up by gallery apps.
                        FileUtils.notifySystemToScan(exportFile)
                        "已保存到相册~".success()
                    } else {
                        "保存失败~".error()
                    }
                }

            }
        }
        viewBind.player.setOnClickListener {
            if (player.isPlaying()) {
                player.handPause()
            } else {
                player.play()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            try {
                // The task is assigned to result before the null check, so the save button sees
                // the same lookup outcome.
                val data = AppDatabase.instance().taskDao().getById(taskId)
                result = data
                if (data == null) {
                    "未查找到任务~".error()
                    return@launch
                }
                viewBind.action.setTitle(TaskUtils.getTypeName(data))
                if (data.isFinished()) {
                    // A finished task with status 3 or a blank output path shows the error view
                    // over the blurred original image; otherwise the output goes to the player and
                    // the preview is hidden.
                    if (data.status == 3 || StringUtils.isSpace(data.outputPath)) {
                        if (!StringUtils.isSpace(data.originalPath)) {
                            with(GlideUtils) { viewBind.preview.loads(data.originalPath) {
                                RequestOptions.bitmapTransform(BlurTransformation(3, 20))
                            } }
                        }

                        viewBind.ai.gone()
                        viewBind.load.gone()
                        viewBind.error.visible()

                    } else {
                        viewBind.ai.visible()
                        // The non-null assertion holds because a null or blank output path was
                        // sent to the error branch above.
                        player.ready(data.outputPath!!, true)
                        viewBind.load.gone()
                        viewBind.error.gone()
                        viewBind.preview.gone()
                        viewBind.play.visible()
                    }
                } else {
                    // An unfinished task shows the loading view over the blurred original, falling
                    // back to the placeholder when no original path is stored.
                    viewBind.load.visible()
                    viewBind.ai.gone()
                    viewBind.error.gone()
                    if (!StringUtils.isSpace(data.originalPath)) {
                        with(GlideUtils) { viewBind.preview.loads(data.originalPath) {
                            RequestOptions.bitmapTransform(BlurTransformation(3, 20))
                        } }
                    } else {
                        with(GlideUtils) { viewBind.preview.loads(R.drawable.ic_task_place) {
                            RequestOptions.bitmapTransform(BlurTransformation(20, 30))
                        } }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the lookup or the view updates ends in the same not-found
                // message.
                e.printStackTrace()
                "未查找到任务~".error()
            }
        }
    }
}
