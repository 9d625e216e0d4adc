/*
 * Starts a picture-to-video generation: a task row is stored locally, the picture and options go
 * to the API, and on success the remote taskId is saved before the result is polled. The inherited
 * start and callback hooks report progress, and errors are passed to handleError.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class PictureVideoTask(owner: LifecycleOwner, start: () -> Unit, callback: (Boolean, Long, String?) -> Unit) :
    Task(owner, start, callback) {
    override fun download(type: String, prompt: String, params: Map<String, Any>) {
        val path = params["path"] as String?
        if (path.isNullOrBlank()) {
            callback(false, 0, "图片地址不存在~")
            return
        }

        start()

        // task is reassigned with the row id and later with status 1 and taskId, so error paths
        // use whichever id it holds then.
        var task = TaskEntity(code = type, originalPath = path, prompt = prompt)
        addObserver()
        App.appScope.launch {
            try {
                val id = AppDatabase.instance().taskDao().insert(task)
                task = task.copy(id = id)
                withContext(Dispatchers.Main) {
                    notifyListeners(id)
                }

                val res = SpecialUtils.getApi().photoToVideo(
                    prompt.toRequestBody(),
                    File(path).toRequestBody("file"),
                    (if (params["duration"]!! as Boolean) "10" else "5").toRequestBody(),
                    (if (params["clarity"]!! as Boolean) "1080P" else "720P").toRequestBody(),
                    (if (params["hasMusic"]!! as Boolean) "1" else "0").toRequestBody(),
                    "10010".toRequestBody(),
                    Config.instance.userId()
                        .let { if (it.isNullOrBlank()) DeviceUtils.getUniqueDeviceId() else it }
                        .toRequestBody()
                )
                if (res.success()) {
                    // The point is consumed on a successful response, even if taskId then turns
                    // out blank.
                    consumePoint("generate_video")
                    val taskId = JUtils.parse(res.data, String::class.java, "taskId")
                    if (taskId.isNullOrBlank()) {
                        handleError(id, res.msg)
                    } else {
                        task = task.copy(status = 1, taskId = taskId)
                        AppDatabase.instance().taskDao().update(task)
                        // wait before polling the task result
                        delay(10000)
                        handleResult(TaskUtils.loopTask(task))
                    }
                } else {
                    handleError(task.id, res.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                handleError(task.id)
            }
        }
    }
}
