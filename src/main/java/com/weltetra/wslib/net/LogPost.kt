/*
 * Sends four kinds of one-off reports through the main Api service. Each call passes an empty
 * success block and an error block that logs the failure's msg under the LogPost tag, so nothing
 * is returned to the caller.
 */
package com.weltetra.wslib.net

import com.weltetra.wslib.net.api.Api
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * Posts the app's logs to the main API; failures are only logged.
 */
object LogPost {

    /**
     * A service is fetched from RetrofitUtils on every call rather than held here.
     */
    private fun api() = RetrofitUtils.api(Api::class.java)

    /**
     * 记录用户行为
     */
    fun eventLog(event: String) {
        api().logs(event).get<String>(error = { Logs.w("LogPost", "eventLog $event:${it.msg}") }) {}
    }

    /**
     * 提交设备信息
     */
    fun postDevice() {
        // RetrofitUtils.json adds appId, deviceCode, plateformId, channelId and userId
        val device = mutableMapOf<String, Any>(
            "manufacturer" to DeviceUtils.getManufacturer(),
            "model" to DeviceUtils.getModel(),
            "sdkVersionName" to DeviceUtils.getSDKVersionName(),
            "sdkVersionCode" to DeviceUtils.getSDKVersionCode(),
            "screenWidth" to ScreenUtils.getScreenWidth(),
            "screenHeight" to ScreenUtils.getScreenHeight(),
            "appVersion" to AppUtils.getAppVersionName(),
            "oaid" to (NetConfig.instance?.oaid() ?: "")
        )
        // The oaid entry falls back to an empty string when NetConfig.instance is null.
        api().deviceInfo(RetrofitUtils.json(device)).get<String>(error = { Logs.w("LogPost", "postDevice:${it.msg}") }) {}
    }

    /**
     * 记录用户登录日志
     */
    fun loginLog() {
        api().loginLog().get<String>(error = { Logs.w("LogPost", "loginLog:${it.msg}") }) {}
    }

    /**
     * 广告上报
     */
    fun adLog(type: String, oaid: String) {
        api().adLogs(type, oaid).get<String>(error = { Logs.w("LogPost", "adLog $type:${it.msg}") }) {}
    }
}
