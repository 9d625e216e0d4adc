/*
 * Shows the outcome of one stored task, found by taskId, and lets the user save its output image
 * into the public Pictures folder. loadData reads the TaskEntity from the app database on
 * lifecycleScope and keeps it in result. It then switches the views between loading, error and
 * finished-image states. The save button reads that same result field, so saving only works once
 * loadData's coroutine has filled it; before then the button reports that no result was found.
 * Saving runs through blockVip, then an AiMarkAlert choice, then startAiSave, which can stamp an
 * AI mark, copies the file and asks the system to scan it.
 */
package com.weltetra.dreamface.ui

import androidx.lifecycle.lifecycleScope
import com.weltetra.dreamface.R
import com.weltetra.dreamface.databinding.FragPictureResultBinding
import com.weltetra.dreamface.model.task.TaskUtils
import com.weltetra.wslib.AIGC
import com.weltetra.wslib.GlideUtils
import com.weltetra.wslib.ImageStandard
import com.weltetra.wslib.Router
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.blockVip
import com.weltetra.wslib.error
import com.weltetra.wslib.gone
import com.weltetra.wslib.success
import com.weltetra.wslib.tip
import com.weltetra.wslib.visible
import com.weltetra.wslib.warn
import com.weltetra.wslib.task.AppDatabase
import com.weltetra.wslib.task.TaskEntity
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.popup.AiMarkAlert
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch
import java.io.File
import kotlin.ranges.random

@Router(event = "图片结果", path = "")
class PictureResultFrag:BaseFragment<FragPictureResultBinding>() {

    /**
     * These build Glide options that apply BlurTransformation with radius and sampling arguments.
     * The (20, 30) pair blurs the placeholder drawable, and the (3, 20) pair blurs the task's
     * original picture.
     */
    companion object {
        private fun createBlurOptions(): RequestOptions {
            return RequestOptions.bitmapTransform(BlurTransformation(20, 30))
        }
        private fun createThumbnailOptions(): RequestOptions {
            return RequestOptions.bitmapTransform(BlurTransformation(3, 20))
        }

        private fun createStrongBlurOptions(): RequestOptions {
            return RequestOptions.bitmapTransform(BlurTransformation(20, 30))
        }

        private fun createPlaceholderOptions(): RequestOptions {
            return RequestOptions.bitmapTransform(BlurTransformation(3, 20))
        }
    }

    /**
     * The router fills this from the navigation arguments, and loadData passes it to getById; it
     * stays 0L if no argument is supplied.
     */
    @RouterArg
    var taskId:Long = 0L
    /**
     * This stays null until loadData's lookup succeeds, and it stays null if the lookup fails.
     */
    var result:TaskEntity? = null

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(requireActivity(),false)
        // The title stays blank until loadData sets it to the task's type name.
        viewBind.action.setTitle("")
        with(GlideUtils) { viewBind.preview.loads(R.drawable.ic_task_place) { createStrongBlurOptions() } }
        viewBind.save.setOnClickListener {
            // The checks run in order: a missing result, a task that is still runnable, status 3,
            // and a blank outputPath. Only a result that passes all four reaches blockVip and the
            // alert.
            if(result != null){
                if(result!!.isRunnable()){
                    tip("任务进行中~")
                }else{
                    if(result?.status == 3){
                        warn("任务处理失败~")
                    }else{
                        if(StringUtils.isSpace(result?.outputPath)){
                            error("保存失败~")
                        }else{
                            blockVip {
                                showAiMarkAlert()
                            }
                        }
                    }
                }
            }else{
                error("未获取到任务结果~")
            }

        }
    }

    private fun showAiMarkAlert(){
        // The alert's boolean callback decides whether the saved copy carries the AI mark.
        AiMarkAlert.show(mContext) {
            startAiSave(it)
        }
    }

    private fun startAiSave(ai:Boolean){
        lifecycleScope.launch {
            try {
                // A name clash gets an "A" prefix plus a random number from 0 to 100, so "out.png"
                // can become "A42out.png". The new name is not checked again.
                var dstFile = File(PathUtils.getExternalPicturesPath(), FileUtils.getFileName(result?.outputPath))
               // avoid overwriting an existing picture with the same name
               if(dstFile.exists()){
                   dstFile = File(
                       PathUtils.getExternalPicturesPath(),
                       "A${(0..100).random()}${FileUtils.getFileName(result?.outputPath)}"
                   )
               }
                // A null result or outputPath throws here; the catch below turns that into the
                // save-failed toast.
                val outputPath = result?.outputPath!!
                val srcFile:File = if(ai){
                    // addAiMask returns a path, and the file at that path becomes the copy source
                    // instead of the raw output.
                    val path = with(ImageStandard) { outputPath.addAiMask(R.drawable.ic_ai_create) }
                    File(path)
                }else{
                    File(outputPath)
                }
                var isOk = false
                if (srcFile.isDirectory) {
                    isOk = FileUtils.copy(srcFile,dstFile)
                }else{
                    isOk = FileUtils.copy(srcFile, dstFile)
                }
                // Only a successful copy calls AIGC.image on the new file and then triggers a
                // media scan, so the gallery can list it.
                if(isOk){
                    AIGC.image(dstFile)
                    FileUtils.notifySystemToScan(dstFile)
                    success("已保存到相册~")
                }else{
                    error("保存失败~")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                error("保存失败~")
            }
        }
    }

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            try {
                result = AppDatabase.instance().taskDao().getById(taskId)
                if(result == null){
                    error("未查找到任务~")
                }else{
                    viewBind.action.setTitle(TaskUtils.getTypeName(result!!))
                    val task = result!!
                    // A finished task with status 3 or no output shows the error view over its
                    // original picture. A finished task with output shows image and ai and hides
                    // preview. An unfinished task shows the loader over a blurred original or the
                    // placeholder.
                    if(task.isFinished()){
                        if(task.status == 3 || StringUtils.isSpace(task.outputPath)){
                            if(!StringUtils.isSpace(task.originalPath)){
                                with(GlideUtils) { viewBind.preview.loads(task.originalPath) { createThumbnailOptions() } }
                            }
                            gone(viewBind.load)
                            visible(viewBind.error)
                            gone(viewBind.ai)
                        }else{
                            visible(viewBind.ai)
                            with(GlideUtils) { viewBind.image.loads(task.outputPath) }
                            gone(viewBind.load)
                            gone(viewBind.error)
                            gone(viewBind.preview)
                        }
                    }else{
                        gone(viewBind.ai)
                        gone(viewBind.error)
                        visible(viewBind.load)
                        if(!StringUtils.isSpace(task.originalPath)){
                            with(GlideUtils) { viewBind.preview.loads(task.originalPath) { createPlaceholderOptions() } }
                        }else{
                            with(GlideUtils) { viewBind.preview.loads(R.drawable.ic_task_place) { createBlurOptions() } }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the lookup or the view updates ends in the same not-found
                // toast.
                e.printStackTrace()
                error("未查找到任务~")
            }
        }
    }



}
