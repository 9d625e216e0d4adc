/*
 * Gathers the app-wide start-up setup: a CameraX config that logs only errors, and the default
 * header, footer and initializer for every SmartRefreshLayout. It also holds two start-up tasks.
 * WSMainTask installs a crash handler that opens a crash page in a fresh task or falls back to the
 * earlier handler. WSPreTask loads the app info and calls initUm from its callback.
 */
package com.weltetra.wslib

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.weltetra.wslib.task.PreTask
import com.weltetra.wslib.task.Task
import com.blankj.utilcode.util.Utils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Implemented by the Application: CameraX config, SmartRefreshLayout defaults, and the library's
 * own start-up tasks that WSClient.init registers.
 */
interface BaseApp : CameraXConfig.Provider {

    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setMinimumLoggingLevel(Log.ERROR)
            .build()
    }

    /**
     * Every SmartRefreshLayout gets a classic header and footer; style may restyle them.
     */
    fun initSmart(style: ((RefreshLayout, ClassicsHeader, ClassicsFooter) -> Unit)? = null) {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // Runs for each new layout: load more stays off while content does not fill it, then style
        // may adjust it.
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            layout.setEnableLoadMoreWhenContentNotFull(false)
            style?.invoke(layout, ClassicsHeader(context), ClassicsFooter(context))
        }
    }

    /**
     * Runs at every start: utils and the crash page set by WSClient.commonNavigation.
     */
    class WSMainTask : Task() {
        override fun doTask(app: Application) {
            Utils.init(app)
            // The handler in place before this task is kept, so a crash without a crash page still
            // reaches it.
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                val intent = WSUtils.crashIntent?.invoke()
                if (intent == null) {
                    handler?.uncaughtException(thread, throwable)
                } else {
                    // NEW_TASK is needed to start from the Application context, and CLEAR_TASK
                    // drops the old stack; the kill stops the crashed process from running on.
                    app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    android.os.Process.killProcess(android.os.Process.myPid())
                }
            }
            isDone = true
        }
    }

    /**
     * Runs once the privacy policy is agreed: the app info brings the Umeng keys, then Umeng starts.
     */
    class WSPreTask : PreTask() {
        override fun doTask(app: Application) {
            WSUtils.getAppInfo(true) {
                Umeng.initUm(app)
            }
            // isDone is set without waiting for the app info callback, so initUm may run after the
            // task counts as done.
            isDone = true
        }
    }
}
