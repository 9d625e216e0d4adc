/*
 * Runs one task end to end: it inserts a database row, reports the new id, submits the work
 * through doTask, waits, polls with loop, then stores the outcome. An optional lifecycle owner is
 * watched, and on ON_DESTROY the work goes on but isDestroy stops later callback calls.
 * handleSuccess and handleError update the row unless it is already saved. They call callback on
 * the main thread while the owner lives, then pass the id to each listener in SpecialTaskUtils.
 */
package com.weltetra.wslib.task

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.weltetra.wslib.toastLevel
import com.blankj.utilcode.util.StringUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

abstract class SpecialTask(
    val owner: LifecycleOwner? = null,
    val start: (Long) -> Unit,
    val callback: (Boolean, Long, String?) -> Unit
) : SpecialBaseTask {

    /**
     * Set only by the destroy handler; once true, results are still saved and listeners notified,
     * but callback is skipped.
     */
    var isDestroy = false

    var observer: LifecycleObserver? = null

    /**
     * The observer removes itself before running destroy, so destroy runs at most once per
     * registration.
     */
    fun addObserver(owner: LifecycleOwner, destroy: () -> Unit): LifecycleObserver {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    owner.lifecycle.removeObserver(this)
                    destroy()
                }
            }
        }
        owner.lifecycle.addObserver(observer)
        return observer
    }

    /**
     * Registers only when an owner was given; otherwise returns the current field, which stays
     * null.
     */
    fun initObserver(): LifecycleObserver? {
        if (null != owner) {
            observer = addObserver(owner) {
                isDestroy = true
                "修图任务已在后台进行~".toastLevel()
                observer = null
            }
        }
        return observer
    }

    /**
     * Pass async as false when the row was already written, as handleResult does, so only
     * notification happens.
     */
    suspend fun handleError(id: Long, message: String? = "任务处理失败~", async: Boolean = true) {
        if (async) {
            AppDatabase.instance().taskDao().updateStatus(id, 3, message)
        }
        if (!isDestroy) {
            withContext(Dispatchers.Main) {
                callback(false, id, message)
                observer?.let { owner?.lifecycle?.removeObserver(it) }
            }
        }
        withContext(Dispatchers.Main) {
            uploadState(id)
        }
    }

    suspend fun handleSuccess(id: Long, file: File, async: Boolean = true) {
        if (async) {
            AppDatabase.instance().taskDao().updateOutputPath(id, 2, file.absolutePath)
        }
        if (!isDestroy) {
            withContext(Dispatchers.Main) {
                callback(true, id, "任务处理成功~")
                observer?.let { owner?.lifecycle?.removeObserver(it) }
            }
        }
        withContext(Dispatchers.Main) {
            uploadState(id)
        }
    }

    /**
     * Saves the polled entity whole, then decides: a non-empty outputPath counts as success,
     * anything else as failure with its errorMessage.
     */
    suspend fun handleResult(task: TaskEntity) {
        AppDatabase.instance().taskDao().update(task)
        if (!StringUtils.isEmpty(task.outputPath)) {
            handleSuccess(task.id, File(task.outputPath!!), false)
        } else {
            handleError(task.id, task.errorMessage, false)
        }
    }

    fun uploadState(id: Long) {
        SpecialTaskUtils.listener.forEach {
            it.invoke(id)
        }
    }

    override suspend fun start(
        code: String,
        before: () -> Boolean,
        doTask: (TaskEntity) -> Pair<Boolean, String?>,
        loop: (TaskEntity) -> TaskEntity
    ) {
        withContext(Dispatchers.Main) {
            // before runs on the main thread and decides whether the lifecycle observer is
            // registered.
            if (before()) {
                initObserver()
            }
        }
        var task = TaskEntity(code = code, outputPath = "")
        val id: Long = AppDatabase.instance().taskDao().insert(task)
        // insert returns the generated id, copied back so later updates target the same row.
        task = task.copy(id = id)
        withContext(Dispatchers.Main) {
            start.invoke(id)
            uploadState(id)
        }
        try {
            val pair = doTask(task)
            if (!pair.first) {
                handleError(id, pair.second)
                return
            }
            // A submission reported as successful but without an id is treated as failure with the
            // default message.
            if (StringUtils.isEmpty(pair.second)) {
                handleError(task.id)
                return
            }
            task = task.copy(taskId = pair.second!!, status = 1)
            AppDatabase.instance().taskDao().update(task)
            // Give the task time to finish before polling its result
            delay(30000)
            task = loop(task)
            handleResult(task)
        } catch (e: Exception) {
            handleError(id, e.message)
        }
    }

}
