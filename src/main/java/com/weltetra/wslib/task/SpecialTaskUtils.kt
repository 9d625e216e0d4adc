/*
 * Holds a replaceable factory for SpecialTask objects, a list of listeners keyed by task id, a
 * coroutine file download helper, and startup resumption of stored tasks. build returns null until
 * setTaskBuilder has supplied a factory. initTask reads every stored task, passes each runnable
 * one through the given loop function, saves the result, and then notifies the listeners on the
 * main thread.
 */
package com.weltetra.wslib.task

import androidx.lifecycle.LifecycleOwner
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.api.Api
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.MessageUtils
import java.io.File
import java.io.IOException

/**
 * 涉及网络资源
 */
object SpecialTaskUtils {
    /**
     * Stays null until setTaskBuilder is called, and passing null clears it again. build forwards
     * its four arguments to it unchanged.
     */
    private var taskBuilder: ((LifecycleOwner?, String, (Long) -> Unit, (Boolean, Long, String) -> Unit) -> SpecialTask?)? =
        null
    private var loopTaskRef: ((TaskEntity) -> TaskEntity)? = null
    fun setTaskBuilder(buildTask: ((LifecycleOwner?, String, (Long) -> Unit, (Boolean, Long, String) -> Unit) -> SpecialTask?)?) {
        taskBuilder = buildTask
    }

    private val listenerList: ArrayList<(Long) -> Unit> by lazy {
        arrayListOf()
    }

    /**
     * Returns the same list object, so callers can change it directly as well as through
     * addListener and removeListener.
     */
    val listener: ArrayList<(Long) -> Unit>
        get() = listenerList

    fun addListener(listener: (Long) -> Unit) {
        listenerList.add(listener)
    }

    fun removeListener(listener: (Long) -> Unit) {
        // Removal goes by equality, so it must be given the same lambda reference that was added.
        listenerList.remove(listener)
    }


    fun build(
        owner: LifecycleOwner? = null,
        code: String,
        start: (Long) -> Unit,
        callback: (Boolean, Long, String) -> Unit
    ): SpecialTask? {
        return taskBuilder?.invoke(owner, code, start, callback)
    }

    @Throws(IOException::class)
    suspend fun download(url: String, isVideo: Boolean = false): File? {
        val api = RetrofitUtils.api(Api::class.java)
        // If coroutineDownload returns null, the !! throws a NullPointerException.
        val result = api.coroutineDownload(url)!!
        if (result.raw().isSuccessful) {
            result.body()?.let {
                // The extension is chosen from the URL. For example, ".../a.png" gives png,
                // ".../a.webp" falls back to jpg, and isVideo overrides both with mp4.
                val path = if (isVideo) {
                    "mp4"
                } else {
                        if(url.endsWith(".png")){
                            "png"
                        }else if(url.endsWith(".jpeg")){
                            "jpeg"
                        } else{
                            "jpg"
                        }

                    }
                // The file name is "ai" plus the current milliseconds, so two calls in the same
                // millisecond write to the same file.
                val f = java.io.File(
                    PathUtils.getInternalAppFilesPath(),
                    "ai" + System.currentTimeMillis() + "." + path
                )
                // use closes both streams even if copying fails, and the IOException goes up to
                // the caller.
                it.byteStream().use { ins ->
                    f.outputStream().use { fos ->
                        ins.copyTo(fos)
                    }
                }
                // A file is returned only when there is a body. An empty body or a failed response
                // shows a message and returns null.
                return f

            } ?: MessageUtils.show("下载内容为空!")
        } else {
            MessageUtils.show("下载图片失败!")
        }
        return null
    }

    /**
     * Every SpecialBaseTask member is delegated to the wrapped task.
     */
    class Build(private val task: SpecialBaseTask) :
        SpecialBaseTask by task

    /**
     * 初始化任务
     * @param loopTask loop方法执行
     */
    suspend fun initTask(loopTask: (TaskEntity) -> TaskEntity) {
        loopTaskRef = loopTask
        val dao = AppDatabase.instance().taskDao()
        val tasks = dao.getTasks()
        tasks.forEach {
            // Tasks that are not runnable are left untouched.
            if (it.isRunnable()) {
                if (StringUtils.isSpace(it.taskId)) {
                    // A runnable task with a blank taskId cannot be resumed, so it is marked with
                    // status 3 and a message.
                    AppDatabase.instance().taskDao().updateStatus(it.id, 3, "任务状态异常~")
                } else {
                    val task = loopTask.invoke(it)
                    AppDatabase.instance().taskDao().update(task)
                    // Listeners are called on the main thread only after the updated task has been
                    // saved.
                    withContext(Dispatchers.Main) {
                        listenerList.forEach { listener ->
                            listener.invoke(task.id)
                        }
                    }
                }
            }
        }
    }
}
