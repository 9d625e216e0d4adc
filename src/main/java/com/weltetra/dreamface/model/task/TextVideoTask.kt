/*
 * Runs one text-to-video job. It saves a task row and tells listeners the new row id, then sends
 * the prompt and options to the API. If a task id comes back, the row is updated with it, and
 * after a minute the job is polled through TaskUtils.loopTask, whose outcome goes to handleResult.
 * Failures go to handleError.
 */
package com.weltetra.dreamface.model.task

import androidx.lifecycle.LifecycleOwner
import com.weltetra.dreamface.App
import com.weltetra.dreamface.Config
import com.weltetra.dreamface.model.SpecialUtils
import com.weltetra.wslib.consumePoint
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.PartUtils.toRequestBody
import com.weltetra.wslib.task.AppDatabase
import com.weltetra.wslib.task.TaskEntity
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextVideoTask(
    owner: LifecycleOwner,
    start: () -> Unit,
    callback: (Boolean, Long, String?) -> Unit
) : Task(owner, start, callback) {
    override fun download(name: String, prompt: String, params: Map<String, Any>) {
        start.invoke()
        // params must hold Boolean values for hasMusic, clarity, ratio and duration; this first
        // cast runs before the coroutine, outside its try.
        val videoMode = if (params["hasMusic"] as Boolean) "1" else "0"
        var entity = TaskEntity(code = name, prompt = prompt)
        addObserver()
        App.appScope.launch {
            try {
                val id = AppDatabase.instance().taskDao().insert(entity)
                entity = entity.copy(id = id)
                withContext(Dispatchers.Main) { notifyListeners(id) }
                // For example, clarity true and ratio false gives "1440*1440", while clarity false
                // and ratio true gives "720*1280".
                val canvasSize = if (params["clarity"] as Boolean) {
                    if (params["ratio"] as Boolean) "1080*1920" else "1440*1440"
                } else {
                    if (params["ratio"] as Boolean) "720*1280" else "960*960"
                }
                // duration true sends "10", otherwise "5"; a blank user id is replaced by the
                // device id.
                val r1 = SpecialUtils.getApi().textToVideo(
                    prompt.toRequestBody(),
                    (if (params["duration"] as Boolean) "10" else "5").toRequestBody(),
                    canvasSize.toRequestBody(),
                    videoMode.toRequestBody(),
                    "10010".toRequestBody(),
                    Config.instance.userId()
                            .let { if (StringUtils.isSpace(it)) DeviceUtils.getUniqueDeviceId() else it!! }.toRequestBody()
                )
                if (r1.success()) {
                    // Points are consumed only after the server accepts the request, even if no
                    // task id is then found.
                    consumePoint("generate_video")
                    val id = JUtils.parse(r1.data, String::class.java, "taskId")
                    if (StringUtils.isSpace(id)) {
                        // 未返回任务 id
                        handleError(entity.id, r1.msg)
                        return@launch
                    }
                    // Status 1 records that the server holds the job, under the returned task id.
                    entity = entity.copy(taskId = id!!, status = 1)
                    AppDatabase.instance().taskDao().update(entity)
                } else {
                    handleError(entity.id, r1.msg)
                    return@launch
                }
                // Waits 60 seconds before the first poll.
                delay(60 * 1000)
                // 尝试获取结果
                handleResult(TaskUtils.loopTask(entity))
            } catch (e: Exception) {
                // Any exception in the coroutine, including the database insert, ends here.
                e.printStackTrace()
                handleError(entity.id)
            }
        }
    }
}
