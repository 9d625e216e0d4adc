/*
 * Runs one picture-animation job: it checks the image path and template id, stores a task row,
 * uploads the image as multipart parts, then saves the returned taskId and polls until the job
 * ends. Listeners get the row id right after the insert, and that same id is used for every later
 * update and error report.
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
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictureDynamicTask(
    owner: LifecycleOwner,
    startDownload: () -> Unit,
    onResult: (Boolean, Long, String?) -> Unit
) : Task(owner, startDownload, onResult) {


    override fun download(taskType: String, thumbUrl: String, paramsMap: Map<String, Any>) {
        // Both values use nullable casts, so a value of another type throws ClassCastException
        // here, before any callback runs.
        val url = paramsMap["path"] as String?
        val tempId = paramsMap["tempId"] as Int?
        if (StringUtils.isSpace(url)) {
            callback(false, 0, "图片路径为空~")
            return
        }
        // A template id of 0 is rejected the same way as a missing one.
        if (tempId == null || tempId == 0) {
            callback(false, 0, "模板为空~")
            return
        }
        start()
        var download = TaskEntity(
            code = taskType,
            originalPath = url ?: "",
            prompt = thumbUrl
        )
        addObserver()
        App.appScope.launch {
            try {
                val taskDao = AppDatabase.instance().taskDao()
                // The id returned by insert is copied into the entity, so the later update and
                // handleError calls target this row.
                val id = taskDao.insert(download)
                download = download.copy(id = id)

                withContext(Dispatchers.Main) {//回调
                    notifyListeners(id)
                }

                val api = SpecialUtils.getApi()
                val partFuncId = tempId.toString().toRequestBody()
                val partFile = File(url!!).toRequestBody("file")
                var userId = Config.instance.userId()
                //userId为空时用设备号代替
                if (StringUtils.isSpace(userId)) userId = DeviceUtils.getUniqueDeviceId()
                val partUserId = userId!!.toRequestBody()
                val partChannelId = "10010".toRequestBody()
                val res = api.photoDynamic(partFuncId, partFile, partChannelId, partUserId)

                if (!res.success()) {
                    handleError(id, res.msg)
                    return@launch
                }

                // Points are consumed once the server accepts the upload, before the taskId is
                // read from the response data.
                consumePoint("picture_dynamic")
                val data = res.data
                val taskId = JUtils.parse(data, String::class.java, "taskId")
                if (StringUtils.isSpace(taskId)) {
                    handleError(id, res.msg)
                    return@launch
                }
                // The taskId and status 1 are written to the row before polling, which reads its
                // state from this entity.
                download = download.copy(taskId = taskId!!, status = 1)
                // 保存TaskId与State
                taskDao.update(download)

                // Waits 10 seconds before the first poll.
                delay(10000)
                //轮询任务是否完成
                val result = TaskUtils.loopTask(download)
                handleResult(result)
            } catch (e: Exception) {
                e.printStackTrace()
                handleError(download.id)
            }
        }
    }
}
