package com.weltetra.dreamface

import android.app.Activity
import android.app.Application
import androidx.camera.core.CameraXConfig
import com.weltetra.dreamface.model.task.TaskUtils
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
                    { path, args ->
                        UserManager.startActivity {
                            when (path) {
                                "main" -> MainPage.start()

                                "home" -> {
                                }

                                "edit" -> {
                                    EmulateActivity.startFromAd(args)
                                }

                                "create-edit" -> {
                                    CustomizationGenLayoutActivity.startFromAd(args)
                                }

                                else -> {

                                }
                            }
                        }
                    },
                    TXOneKey(),
                    { path, args ->

                    },
                    { path ->
                        when (path) {
                            "create" -> MainPage.start()

                            else -> {

                            }
                        }
                    },
                    { item, listener ->
                        when (item.type) {
                            "xml" -> {
                                listener.onSuccess(TemplateItem().apply {
                                    itemType = "xml"
                                    itemID = item.id
                                    imageUrl = item.content
                                    xmlID = item.ad?.get("xmlID") ?: ""
                                    xmlPath = item.ad?.get("xmlPath") ?: ""
                                    isChecked = false
                                })
                            }

                            "is-member" -> {
                                val result = UserManager.isVip
                                if (!UserManager.isLogin || !result) {
                                    MembershipCenterDialog(application).show()
                                } else {

                                }
                            }

                            else -> {
                                listener.onFail()
                            }
                        }
                    },
                )
                WSClient.globalStyle(
                    { Toast(it) },
                    { ProgressDialog(it) }
                ) { t, code, message ->
                    if (Temp.isTourist && code == "302") {

                    } else if (code == "004") {
                        UserManager.logout()
                    } else {
                        Toast(message)
                    }
                }
                TaskUtils.initTask()
                done = true
            }
        })

        ActivityUtils.addActivityLifecycleCallbacks(object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity) {
                if (activity is OneKeyLoginActivity) {
                    isAppearanceLightStatusBars(activity, false)
                }
            }
        })
    }

    override fun getCameraXConfig(): CameraXConfig {
        return super<BaseApp>.getCameraXConfig()
    }

    override fun onTerminate() {
        super.onTerminate()
        appScope.cancel()
    }

    companion object {
        private lateinit var app: App
        fun getApp() = app

        fun setApp(application: App) {
            app = application
        }

        val appScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Default) }
    }

    init {
        setApp(this)
        initSmart()
    }
}
