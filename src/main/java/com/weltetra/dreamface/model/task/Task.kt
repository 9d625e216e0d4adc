/*
 * Base for background jobs that report their outcome to a caller and to shared listeners.
 * handleResult saves a finished TaskEntity, then passes it to handleError or handleSuccess
 * depending on whether it has an output path. Both run the callback on the main thread only while
 * the owner's lifecycle is not destroyed, then remove the lifecycle observer and notify every
 * registered listener with the task id. addObserver must be called before the task finishes, or
 * the destroy flag is never set.
 */
package com.weltetra.dreamface.model.task

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.weltetra.wslib.task.AppDatabase
import com.weltetra.wslib.task.TaskEntity
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Objects

abstract class Task(
    val owner: LifecycleOwner?,
    val start: () -> Unit,
    val callback: (Boolean, Long, String?) -> Unit
) {
    var observer: LifecycleObserver? = null

    var destroy: Boolean = false

    /**
     * When updateStatus is true, the stored row is first set to status 3 with the message.
     * handleResult passes false because it has already saved the whole entity.
     */
    suspend fun handleError(taskId: Long, errorMessage: String? = "任务处理失败~", updateStatus: Boolean = true) {
        if (updateStatus) {
            AppDatabase.instance().taskDao().updateStatus(taskId, 3, errorMessage)
        }
        if (!destroy) {
            withContext(Dispatchers.Main) {
                callback.invoke(false, taskId, errorMessage)
                owner?.lifecycle?.removeObserver(observer ?: return@withContext)
            }
        }
        withContext(Dispatchers.Main) {
            notifyListeners(taskId)
        }
    }

    suspend fun handleSuccess(taskId: Long, file: File) {
        if (!destroy) {
            withContext(Dispatchers.Main) {
                callback.invoke(true, taskId, "任务处理成功~")
                owner?.lifecycle?.removeObserver(observer ?: return@withContext)
            }
        }
        withContext(Dispatchers.Main) {
            notifyListeners(taskId)
        }
    }

    suspend fun handleResult(task: TaskEntity) {
        AppDatabase.instance().taskDao().update(task)
        // isSpace treats a null, empty or whitespace-only path as failure, so the entity's own
        // errorMessage is reported.
        if (StringUtils.isSpace(task.outputPath)) {
            handleError(task.id, task.errorMessage, false)
        } else {
            val save = File(Objects.requireNonNull(task.outputPath))
            handleSuccess(task.id, save)
        }
    }

    abstract fun download(url: String, path: String, params: Map<String, Any>)

    fun addObserver() {
        if (owner == null) {
            return
        }
        // lateinit lets the lambda refer to itself so it can unregister on ON_DESTROY.
        lateinit var listener: LifecycleObserver
        listener = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                owner.lifecycle.removeObserver(listener)
                destroy = true
            }
        }
        owner.lifecycle.addObserver(listener)
        observer = listener
    }

    companion object {
        /**
         * A single list shared by all Task instances.
         */
        val listener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ArrayList<(Long) -> Unit>()
        }

        fun notifyListeners(taskId: Long) {
            listener.forEach {
                it.invoke(taskId)
            }
        }
    }
}
