/*
 * Runs one text-to-image job. It records a local task row, sends the prompt and a pixel size
 * derived from the requested ratio to the textToPicture API, saves the server task id it gets
 * back, then polls until the image is ready. The start callback and observer setup run on the
 * caller's thread. Database and network work run in App.appScope, and the code switches to Main
 * only to notify listeners of the new row id.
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

class TextPictureTask(
    owner: LifecycleOwner,
    start: () -> Unit,
    callback: (Boolean, Long, String?) -> Unit
) : Task(owner, start, callback) {
    override fun download(type: String, prompt: String, params: Map<String, Any>) {
        start.invoke()
        // The entity is rebuilt by copy twice: first with the database id, then with the server
        // taskId and status 1.
        var task = TaskEntity(
            code = type,
            originalPath = "",
            prompt = prompt
        )
        addObserver()
        App.appScope.launch {
            try {
                val taskId = AppDatabase.instance().taskDao().insert(task)
                // A missing or unknown ratio falls back to a square 1080x1080 image; for example,
                // "9:16" yields width 1080 and height 1920.
                val size = when (params["ratio"] ?: "1:1") {
                    "3:4" -> Pair(1080, 1440)
                    "4:3" -> Pair(1440, 1080)
                    "9:16" -> Pair(1080, 1920)
                    "16:9" -> Pair(1920, 1080)
                    else -> Pair(1080, 1080)
                }
                task = task.copy(id = taskId)
                withContext(Dispatchers.Main) {
                    notifyListeners(taskId)
                }
                // When the stored user id is empty, the device id is sent in its place.
                val response = SpecialUtils.getApi().textToPicture(
                    prompt.toRequestBody(),
                    size.first.toString().toRequestBody(),
                    size.second.toString().toRequestBody(),
                    "10010".toRequestBody(),
                    (
                        Config.instance.userId().let { userId ->
                            if (StringUtils.isEmpty(userId)) DeviceUtils.getUniqueDeviceId() else userId!!
                        }
                    ).toRequestBody()
                )
                if (response.success()) {
                    // Points are consumed on any successful response, even one whose data later
                    // lacks a taskId.
                    consumePoint("generate_picture")
                    val taskStrId = JUtils.parse(response.data, String::class.java, "taskId")
                    if (StringUtils.isEmpty(taskStrId)) {
                        handleError(taskId, response.msg)
                        return@launch
                    }
                    task = task.copy(taskId = taskStrId!!, status = 1)
                    // The server id is persisted before polling, so the row holds it while the
                    // result is awaited.
                    AppDatabase.instance().taskDao().update(task)

                    // Give the server time to start generating before polling for the result
                    delay(10 * 1000)
                    val t = TaskUtils.loopImgTask(task)
                    handleResult(t)
                } else {
                    handleError(task.id, response.msg)
                }
            } catch (t: Exception) {
                t.printStackTrace()
                // If the insert itself threw, task.id is still the value from construction, not a
                // database id.
                handleError(task.id)
            }
        }
    }
}
