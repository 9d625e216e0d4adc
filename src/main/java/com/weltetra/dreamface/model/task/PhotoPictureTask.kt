/*
 * Runs a photo-to-picture generation job. It first checks the photo path, then records a task row
 * in the local database, uploads the prompt and photo, and stores the task id the server returns.
 * The work runs on App.appScope, and listeners are notified on the main thread once the row id
 * exists. After a one-minute wait it polls through TaskUtils.loopImgTask and passes the result to
 * handleResult; every failure path goes to handleError instead.
 */
package com.weltetra.dreamface.model.task

import androidx.lifecycle.LifecycleOwner
import com.weltetra.dreamface.App
import com.weltetra.dreamface.model.SpecialUtils
import com.weltetra.wslib.consumePoint
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.PartUtils.toRequestBody
import com.weltetra.wslib.task.AppDatabase
import com.weltetra.wslib.task.TaskEntity
import com.blankj.utilcode.util.StringUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoPictureTask(
    owner: LifecycleOwner,
    start: () -> Unit,
    callback: (success: Boolean, id: Long, msg: String?) -> Unit
) : Task(owner, start, callback) {

    override fun download(imgType: String, prompt: String, params: Map<String, Any>) {
        // A missing key gives null, which isSpace treats as blank, so the callback reports failure
        // with id 0 before start runs.
        val photoPath = params["path"] as String?
        if (StringUtils.isSpace(photoPath)) {
            callback.invoke(false, 0, "图片路径为空~")
            return
        }
        start.invoke()
        var taskImgEntity = TaskEntity(
            code = imgType,
            originalPath = photoPath ?: "",
            prompt = prompt
        )
        addObserver()
        App.appScope.launch {
            try {
                val id = AppDatabase.instance().taskDao().insert(taskImgEntity)
                // The copy carries the generated row id, so later updates and error handling
                // target that row.
                taskImgEntity = taskImgEntity.copy(id = id)
                withContext(Dispatchers.Main) { notifyListeners(id) }
                val response = SpecialUtils.getApi().photoToPicture(
                    prompt.toRequestBody(),
                    File(photoPath!!).toRequestBody("file")
                )
                if (!response.success()) {
                    handleError(taskImgEntity.id, response.msg)
                    return@launch
                }
                // Points are consumed as soon as the server accepts the request, before the task
                // id is checked.
                consumePoint("generate_picture")
                val taskId = JUtils.parse(response.data, String::class.java, "taskId")
                if (StringUtils.isSpace(taskId)) {
                    handleError(id, response.msg)
                    return@launch
                }
                taskImgEntity = taskImgEntity.copy(
                    taskId = taskId!!,
                    status = 1
                )
                // The row is saved with the server task id and status 1 before the wait and
                // polling begin.
                AppDatabase.instance().taskDao().update(taskImgEntity)
                // Wait one minute before querying the task
                delay(60000L)
                val imgTaskEntity = TaskUtils.loopImgTask(taskImgEntity)
                handleResult(imgTaskEntity)
            } catch (e: Exception) {
                e.printStackTrace()
                // Unlike the server-failure paths, no message is passed here.
                handleError(taskImgEntity.id)
            }
        }
    }
}
