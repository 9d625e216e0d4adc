/*
 * Shared registry of startup Task objects, split into ordinary tasks and "pre" tasks that run only
 * after consent is recorded. Callers get the instance from newInstance, register tasks, pass the
 * Application with app(), then call start; app must be set first because every doTask receives it.
 * The consent flag is persisted in SPUtils under DoPreTask, read once when the manager is built,
 * and changed through preTaskEnable. About 500 ms after each start, tasks that are done and not
 * marked live are dropped from both lists.
 */
package com.weltetra.wslib.task

import android.app.Application
import com.weltetra.wslib.net.RetrofitUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

class TaskManager {
    /**
     * Run on every start call, whatever the consent flag says.
     */
    private val tasks = mutableListOf<Task>()
    /**
     * Run by start only while isDoPreTask is true.
     */
    private val preTasks = mutableListOf<Task>()
    /**
     * Overwritten in init with the persisted value, so consent given in an earlier run still
     * applies after a restart.
     */
    private var isDoPreTask: Boolean = true
    private lateinit var app: Application
    private var _policyGrant:((isDo:Boolean)->Unit)?=null
    init {
        isDoPreTask = SPUtils.getInstance().getBoolean(DoPreTask)
    }

    companion object {
        private var manager: TaskManager? = null
        const val DoPreTask="DoPreTask"
        /**
         * Uses iterator removal because removing from the list while looping over it directly
         * would throw ConcurrentModificationException.
         */
        private fun removeDoneTasks(manager: TaskManager) {
            // 处理普通任务列表
            val iterator = manager.tasks.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next()
                if (task.isDone && !task.isLive) {
                    iterator.remove()
                }
            }
            // 处理预设任务列表
            val preIterator = manager.preTasks.iterator()
            while (preIterator.hasNext()) {
                val task = preIterator.next()
                if (task.isDone && !task.isLive) {
                    preIterator.remove()
                }
            }
        }
        /**
         * Reads the stored preference itself, not the cached field of an instance.
         */
        fun isAccredit()=SPUtils.getInstance().getBoolean(DoPreTask)
        /**
         * Returns the shared instance, creating it on the first call.
         */
        fun newInstance(): TaskManager {
            if (manager == null) {
                synchronized(TaskManager::class.java) {
                    manager = TaskManager()
                }
            }
            return manager!!
        }
    }

    fun addPerTask(task: Task): TaskManager {
        // Duplicates are judged by runtime class, so a second instance of the same Task subclass
        // is ignored even if configured differently.
        if (preTasks.firstOrNull { it.javaClass == task.javaClass } == null) {
            preTasks.add(task)
        }
        return this
    }

    fun addTask(task: Task): TaskManager {
        if (tasks.firstOrNull { it.javaClass == task.javaClass } == null) {
            tasks.add(task)
        }
        return this
    }

    fun app(app: Application): TaskManager {
        this.app = app
        return this
    }

    /**
     * Called from preTaskEnable on every call, with the value just stored.
     */
    fun policyGrant(policyGrant:((isDo: Boolean) -> Unit)){
        this._policyGrant=policyGrant
    }
    /**
     * 设置是否同意隐私协议。
     *
     * @param isCan 表示用户是否同意隐私协议。
     * @return 返回实例本身，支持链式调用。
     */
    fun preTaskEnable(isCan: Boolean): TaskManager {
        // Stores, notifies, sets the network privacy flag, then starts; ordinary tasks are walked
        // again, but any with isDone set are skipped.
        isDoPreTask = isCan
        val spUtils = SPUtils.getInstance()
        spUtils.put(DoPreTask, isCan)
        _policyGrant?.invoke(isCan)
        RetrofitUtils.allowPrivacy = isCan
        if (isCan) start()
        return this
    }

    fun start() {
        tasks.forEach {
            if(!it.isDone) {
                if (it.isMain) {
                    // isMain tasks run only in the process whose name equals the package name, so
                    // a process such as "pkg:remote" skips them.
                    if (Utils.getApp().packageName == ProcessUtils.getCurrentProcessName())
                        it.doTask(app)
                } else it.doTask(app)
            }
        }
        if (isDoPreTask) {
            preTasks.forEach {
                if(!it.isDone) {
                    if (it.isMain) {
                        if (Utils.getApp().packageName == ProcessUtils.getCurrentProcessName())
                            it.doTask(app)
                    } else it.doTask(app)
                }
            }
        }
        // Pruning is deferred to the UI thread half a second later, so it runs after the loops
        // above and after the doTask calls have returned.
        ThreadUtils.runOnUiThreadDelayed( Runnable {
            removeDoneTasks(this)
        },500)
    }
}
