/*
 * Polls a backend for the state of generation tasks stored in the local task table, downloads
 * finished results and writes them back. initTask reads every stored task at once, skips those
 * that are not runnable, and marks those with a blank remote task id as status 3. It hands the
 * rest to loopTask or loopImgTask, chosen by isVideoTask. Each poller calls itself after a fixed
 * delay while the remote job is in progress, then saves the output URL, downloads it, converts png
 * images to jpg and returns a copy with the local path and status 2. loadSize then measures the
 * file and stores its pixel size, while createTask and getTypeName map the same code strings to
 * task objects and display labels.
 */
package com.weltetra.dreamface.model.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import com.weltetra.dreamface.App
import com.weltetra.dreamface.Config
import com.weltetra.dreamface.model.SpecialUtils
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.Logs
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.api.Api
import com.weltetra.wslib.task.AppDatabase
import com.weltetra.wslib.task.TaskEntity
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import unnamed.Messages

object TaskUtils {

    /**
     * Requests the URL through the shared Retrofit API and streams the body into a new file in the
     * app's internal files directory, named "ai", then the current time in milliseconds, then the
     * suffix, e.g. ai<millis>.mp4. On an unsuccessful HTTP status or an empty body it shows a
     * message and returns null.
     */
    suspend fun download(url: String, suffix: String): File? {
        val response = RetrofitUtils.api(Api::class.java).coroutineDownload(url)!!
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body != null) {
                val file = File(PathUtils.getInternalAppFilesPath(), "ai" + System.currentTimeMillis() + "." + suffix)
                // Both streams are closed by use even if copying throws, and the exception then
                // propagates to the poller.
                body.byteStream().use { inputStream ->
                    FileOutputStream(file).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                return file
            }
            Messages.show("下载内容为空!")
            return null
        }else{
            Messages.show("下载文件失败!")
            return null
        }
    }

    /**
     * Glide decodes the output file at original size, with disk caching off, only to read the
     * drawable's intrinsic width and height. Nothing is written when loading fails, since only
     * onResourceReady is handled.
     */
    fun loadSize(entity: TaskEntity){
        Glide.with(App.app)
            .load(entity.outputPath)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Launching in the app scope keeps the suspend DAO call out of this Glide
                    // callback, so the size is stored after the poller has already returned.
                    App.appScope.launch {
                        val taskDao = AppDatabase.instance().taskDao()
                        val intrinsicWidth = resource.intrinsicWidth
                        val intrinsicHeight = resource.intrinsicHeight
                        taskDao.updateSize(entity.id, intrinsicWidth, intrinsicHeight)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

    /**
     * An unknown code yields null, so callers must handle a missing task. Every subclass receives
     * the same lifecycle owner and both callbacks; picture_speech maps to PictureDynamicTask.
     */
    fun createTask(
        lifecycleOwner: LifecycleOwner,
        code: String,
        submit: () -> Unit,
        listener: (success: Boolean, taskId: Long, msg: String?) -> Unit
    ): Task? = when(code){
        "picture_picture" -> PhotoPictureTask(lifecycleOwner, submit, listener)
        "picture_video" -> PictureVideoTask(lifecycleOwner, submit, listener)
        "picture_speech" -> PictureDynamicTask(lifecycleOwner, submit, listener)
        "words_picture" -> TextPictureTask(lifecycleOwner, submit, listener)
        "words_video" -> TextVideoTask(lifecycleOwner, submit, listener)
        else -> null
    }

    /**
     * Unlike createTask this never returns null: unknown codes fall back to a fixed label.
     */
    fun getTypeName(entity: TaskEntity): String? = when(entity.code){
        "words_picture" -> "文生图"
        "words_video" -> "文生视频"
        "picture_picture" -> "图生图"
        "picture_video" -> "图生视频"
        "picture_speech" -> "图片说话/唱歌"
        else -> "未知任务"
    }

    fun initTask(){
        // Tasks are handled one after another in a single coroutine, so a task that is still
        // polling delays every task after it.
        App.appScope.launch {
            try {
                val taskDao = AppDatabase.instance().taskDao()
                val tasks = taskDao.getTasks()
                for (task in tasks) {
                    if(!task.isRunnable()) continue
                    if(StringUtils.isSpace(task.taskId)){
                        // Without a remote id there is nothing to poll, so the row is marked
                        // status 3 with an error message straight in the database.
                        taskDao.updateStatus(task.id, 3, "任务状态异常~")
                        continue
                    }
                    val value = if(isVideoTask(task)) loopTask(task) else loopImgTask(task)
                    // The poller returns only after a terminal state or a failure, and the
                    // returned copy is written back in full.
                    taskDao.update(value)
                    withContext(Dispatchers.Main) {
                        // Listeners registered on Task receive the local row id on the main
                        // thread.
                        for (listener in Task.listener) {
                            listener.invoke(value.id)
                        }
                    }
                }
            }catch (e: Exception){
                // Any exception, such as a network or file error, ends the whole loop, so later
                // tasks stay unpolled until initTask runs again.
                e.printStackTrace()
            }
        }

    }
    /**
     * picture_speech counts as video here: it is polled by loopTask and its download is saved as
     * mp4.
     */
    fun isVideoTask(task: TaskEntity): Boolean = when(task.code){
        "words_video", "picture_video", "picture_speech" -> true
        else -> false
    }

    /**
     * Runs on the IO dispatcher. Remote and parse failures return a copy with status 3 and an
     * error message instead of throwing. Apart from taskUrl, the caller must save the result.
     */
    suspend fun loopImgTask(task: TaskEntity): TaskEntity{
        return withContext(Dispatchers.IO) {
            if(!task.isRunnable()) return@withContext task
            if (StringUtils.isSpace(task.taskId)) return@withContext task.copy(
                status = 3,
                errorMessage = "任务状态异常~"
            )
            val api = SpecialUtils.getApi()
            // A blank stored user id is replaced by the device's unique id before querying.
            val userId = Config.instance.userId().let { if (StringUtils.isSpace(it)) DeviceUtils.getUniqueDeviceId() else it!! }
            val response =
                api.pictureTask(
                    task.taskId,
                    "10010",
                    userId
                )
            if (!response.success()) return@withContext task.copy(
                status = 3,
                errorMessage = response.msg
            )
            val status =
                JUtils.parse(response.data, String::class.java, "data", "generateStatus") ?: return@withContext task.copy(
                    status = 3,
                    errorMessage = "任务执行失败~"
                )
            // For example, status 2 waits 5000 ms and re-enters with the same entity, 3 or 5 falls
            // through to read the result, and a value such as 6 ends as a failure.
            when (status) {
                // Still generating: poll again
                "1", "2", "4" -> {
                    delay(5000)
                    return@withContext loopImgTask(task)
                }

                "3", "5" -> {

                }

                else -> return@withContext task.copy(
                    status = 3,
                    errorMessage = "任务执行失败~"
                )
            }
            // The response is parsed again as JSON because the image list is needed here, not a
            // single string, and only the first entry's imageUrl is used.
            val data = JSONObject(response.data).getJSONObject("data")
            val images = data.getJSONArray("images")
            val output =
                if(images == null || images.length() == 0) null else images.getJSONObject(0).getString("imageUrl")
            Logs.i("Http", "output:$output")
            if (StringUtils.isSpace(output)) return@withContext task.copy(
                status = 3,
                errorMessage = "任务执行失败~"
            )
            // The remote URL is saved before downloading, so the row keeps it even if the download
            // or conversion later throws.
            AppDatabase.instance().taskDao().update(task.copy(taskUrl = output!!))
            // For image codes the extension follows the URL, e.g. ".../a.png" gives png, while
            // anything not ending in .png or .jpeg gives jpg.
            val suffix = if(isVideoTask(task)) "mp4" else if(output.endsWith(".png")) "png" else if (output.endsWith(".jpeg")) "jpeg" else "jpg"
            val path = download(output, suffix)
            var value = path!!.absolutePath
            // Convert downloaded png files to jpg
            if (value.endsWith("png")) {
                // The jpg name comes from replacing "png" in the path string. The png is deleted
                // only when the JPEG save reports success; otherwise the png path is kept as
                // output.
                val newFile = File(value.replace("png", "jpg"))
                val success = ImageUtils.save(
                    BitmapFactory.decodeFile(path.absolutePath),
                    newFile,
                    Bitmap.CompressFormat.JPEG,
                    true
                )
                if (success) {
                    FileUtils.delete(path)
                    value = newFile.absolutePath
                }
            }
            // The local path and status 2 are set together, while the width and height are filled
            // in later by loadSize.
            val newEntity = task.copy(outputPath = value, status = 2, taskUrl = output)
            loadSize(newEntity)
            return@withContext newEntity
        }
    }

    /**
     * Follows the same flow as loopImgTask but polls every 10 seconds on output.task_status:
     * RUNNING and PENDING poll again, only SUCCEEDED goes on, and any other value fails.
     */
    suspend fun loopTask(task: TaskEntity): TaskEntity {
        return withContext(Dispatchers.IO) {
            if(!task.isRunnable()) return@withContext task
            if (StringUtils.isSpace(task.taskId)) {
                return@withContext task.copy(
                    status = 3,
                    errorMessage = "任务状态异常~"
                )
            }
            val api = SpecialUtils.getApi()
            // The type sent to videoTask is derived from the code, so any code other than the two
            // named ones, e.g. picture_speech, sends ptsv.
            val type = when (task.code) {
                "picture_video" -> "ptv"
                "words_video" -> "wtv"
                else -> "ptsv"
            }
            val userId = Config.instance.userId().let { if (StringUtils.isSpace(it)) DeviceUtils.getUniqueDeviceId() else it!! }
            val response = api.videoTask(
                task.taskId,
                type, "10010", userId
            )
            if (!response.success()) {
                return@withContext task.copy(status = 3, errorMessage = response.msg)
            }
            val status =
                JUtils.parse(response.data, String::class.java, "output", "task_status") ?: return@withContext task.copy(
                    status = 3,
                    errorMessage = "任务执行失败~"
                )
            when (status) {
                // Still generating: poll again
                "RUNNING", "PENDING" -> {
                    delay(10000)
                    return@withContext loopTask(task)
                }

                "SUCCEEDED" -> {

                }

                else -> return@withContext task.copy(
                    status = 3,
                    errorMessage = "任务执行失败~"
                )
            }
            // picture_speech reads video_url nested under output.results, while the other two
            // codes read output.video_url. Any other code gives an empty string and ends as a
            // failure below.
            val output = when (task.code) {
                "picture_video" -> {
                    JUtils.parse(response.data, String::class.java, "output", "video_url")
                }

                "picture_speech" -> {
                    JUtils.parse(response.data, String::class.java, "output", "results", "video_url")
                }

                "words_video" -> {
                    JUtils.parse(response.data, String::class.java, "output", "video_url")
                }

                else -> ""
            }
            Logs.i("Http", "output:$output")
            if (StringUtils.isSpace(output)) return@withContext task.copy(
                status = 3,
                errorMessage = "任务执行失败~"
            )
            AppDatabase.instance().taskDao().update(task.copy(taskUrl = output!!))
            // Only the three video codes can reach this point with a non-blank output, so the
            // suffix is always mp4 here.
            val suffix = if(isVideoTask(task)) "mp4" else if(output.endsWith(".png")) "png" else if (output.endsWith(".jpeg")) "jpeg" else "jpg"
            val path = download(output, suffix)
            var value = path!!.absolutePath
            // Convert downloaded png files to jpg
            if (value.endsWith("png")) {
                val newFile = File(value.replace("png", "jpg"))
                val success = ImageUtils.save(
                    BitmapFactory.decodeFile(path.absolutePath),
                    newFile,
                    Bitmap.CompressFormat.JPEG,
                    true
                )
                if (success) {
                    FileUtils.delete(path)
                    value = newFile.absolutePath
                }
            }
            val newEntity = task.copy(outputPath = value, status = 2, taskUrl = output)
            loadSize(newEntity)
            return@withContext newEntity
        }

    }
}
