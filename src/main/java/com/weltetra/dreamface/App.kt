/*
 * Sets up the app process: the shared client is initialized with the shared Config and a setup
 * Task. Its doTask picks the status-bar mode, adds a host, wires login and VIP routing, builds
 * fragments from page-type numbers, styles dialogs, starts tasks and then marks isDone. Other code
 * navigates with Nav and the NAV_ constants kept here, and the factory turns those numbers back
 * into fragments. The companion holds the single App instance, assigned in init, and a background
 * coroutine scope that onTerminate cancels.
 */
package com.weltetra.dreamface

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Process
import androidx.camera.core.CameraXConfig
import com.weltetra.dreamface.model.task.TaskUtils
import com.weltetra.dreamface.ui.EffectsGenerateFrag
import com.weltetra.dreamface.ui.GeneratePictureFrag
import com.weltetra.dreamface.ui.GenerateVideoFrag
import com.weltetra.dreamface.ui.HistoryFrag
import com.weltetra.dreamface.ui.LoginFrag
import com.weltetra.dreamface.ui.PictureDynamicFrag
import com.weltetra.dreamface.ui.PictureResultFrag
import com.weltetra.dreamface.ui.SettingFrag
import com.weltetra.dreamface.ui.VIPFrag
import com.weltetra.dreamface.ui.VideoResultFrag
import com.weltetra.dreamface.ui.VideoTempFrag
import com.weltetra.wslib.BaseApp
import com.weltetra.wslib.WSClient
import com.weltetra.wslib.isAppearanceLightStatusBars
import com.weltetra.wslib.task.Task
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.zalvetia.sdk.view.OneKeyLoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class App : Application(), BaseApp {
    override fun onCreate() {
        super.onCreate()
        WSClient.init(this, Config.instance, object : Task() {
            override fun doTask(application: Application) {
                WSClient.statusBarLightMode(false)
                WSClient.addHost(Pair("mini", "https://service.example"))
                WSClient.commonNavigation(
                    {
                        // The login route passes an empty map, so the login page gets no
                        // arguments.
                        Nav.navigate(NAV_LOGIN, linkedMapOf())
                    },
                    TXOneKey(),
                    { code ->
                        Nav.navigate(NAV_VIP, linkedMapOf("code" to code))
                    },
                    null,
                    { type, intent ->
                        when (type) {
                            // Types 1 and 2 reuse the NAV_ constants that Nav.navigate sends. Any
                            // unlisted number yields null, so apply is skipped and no page is
                            // built. For example, type 12 gives no fragment.
                            NAV_LOGIN -> LoginFrag()
                            NAV_VIP -> VIPFrag()
                            3 -> GenerateVideoFrag()
                            4 -> GeneratePictureFrag()
                            5 -> EffectsGenerateFrag()
                            6 -> PictureDynamicFrag()
                            7 -> SettingFrag()
                            8 -> HistoryFrag()
                            9 -> VideoResultFrag()
                            10 -> PictureResultFrag()
                            11 -> VideoTempFrag()
                            else -> null
                        }?.apply {
                            // The page arguments (prompt, index, taskId, temp_type) come as extras
                            arguments = intent?.extras
                        }
                    }
                )
                // The first lambda does nothing. The second passes a parsed color to h on the
                // cancel button, gives cancel the accent text color and gives confirm black text.
                WSClient.globalStyle(
                    { },
                    { binding ->
                        binding.cancel.h(Color.parseColor("#ffebee"))
                        binding.cancel.setTextColor(application.getColor(R.color.colorAccent))
                        binding.confirm.setTextColor(Color.BLACK)
                    }
                )
                TaskUtils.initTask()
                // isDone is set last, so it becomes true only after every step above has run
                // without throwing.
                isDone = true
            }
        })

        // Each time the one-key login activity is created, its status bar is set with false, the
        // same flag passed to statusBarLightMode above.
        ActivityUtils.addActivityLifecycleCallbacks(object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity) {
                if (activity is OneKeyLoginActivity) {
                    isAppearanceLightStatusBars(activity, false)
                }
            }
        })
    }

    override fun getCameraXConfig(): CameraXConfig {
        // The qualified super call picks BaseApp's implementation explicitly.
        return super<BaseApp>.getCameraXConfig()
    }

    /**
     * Closes every activity; kill also ends the process.
     */
    fun exit(kill: Boolean) {
        // All activities are finished first; the process stays alive unless kill is true.
        ActivityUtils.finishAllActivities()
        if (kill) Process.killProcess(Process.myPid())
    }

    override fun onTerminate() {
        super.onTerminate()
        appScope.cancel()
    }

    companion object {
        /**
         * Assigned in the init block, so it is set as soon as the App object is constructed,
         * before onCreate; the private setter keeps other code from replacing it.
         */
        lateinit var app: App
            private set

        // 登录页、VIP页在CommonAct中的页面类型
        const val NAV_LOGIN = 1
        const val NAV_VIP = 2

        /**
         * The scope is built on first access and runs on Dispatchers.Default; after onTerminate
         * cancels it, new launches in it do not run.
         */
        val appScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Default) }
    }

    init {
        app = this
        initSmart()
    }
}
