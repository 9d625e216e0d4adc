/*
 * Supplies the fixed settings the shared client reads through one shared instance: platform and
 * channel ids, server URLs, the key and IV strings and a secondary app id. The platform id comes
 * from the CHANNEL manifest meta-data and decides which key channelId returns. The companion also
 * puts a consent alert in front of media actions when the permission check reports false.
 */
package com.weltetra.dreamface

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.weltetra.wslib.BaseConfig
import com.weltetra.wslib.ui.popup.Alert
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.tools.PermissionApi

class Config : BaseConfig() {
    override fun platformId(): String {
        val manager = Utils.getApp().packageManager
        val name = Utils.getApp().packageName
        var channelStr = ""
        try {
            // The meta-data value is turned into text with toString. If the package lookup throws
            // name-not-found, the trace is only printed and channelStr stays empty.
            channelStr = manager.getApplicationInfo(name, PackageManager.GET_META_DATA).metaData["CHANNEL"].toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // A value that still contains the text CHANNEL maps to the fixed default platform id. An
        // empty channelStr is returned as the empty string.
        if (channelStr.contains("CHANNEL")) {
            return "huawei"
        }
        return channelStr
    }

    override fun appId(): Int {
        return 10049
    }

    override fun channelId(): String {
        // Any platform id not listed, including an empty one, falls through to the else key.
        return when (platformId()) {
            "xiaomi" -> "10049_xiaomi_CHANNEL_KEY_PLACEHOLDER"
            "oppo" -> "10049_oppo_CHANNEL_KEY_PLACEHOLDER"
            "vivo" -> "10049_vivo_CHANNEL_KEY_PLACEHOLDER"
            "honor" -> "10049_honor_CHANNEL_KEY_PLACEHOLDER"
            "applyTreasure" -> "10049_applyTreasure_CHANNEL_KEY_PLACEHOLDER"
            else -> "10049_huawei_CHANNEL_KEY_PLACEHOLDER"
        }
    }

    override fun url(): String {
        // The JVM system property dreamface.url overrides the default base URL; specialUrl reads
        // dreamface.specialUrl the same way.
        return System.getProperty("dreamface.url", "http://203.0.113.2:8090/com/dreamface/tiantian/")
    }

    override fun aesKey(): String {
        return "YOUR_AES_KEY_16B"
    }

    override fun aesIv(): String {
        return "YOUR_AES_IV_HERE"
    }

    override fun specialUrl(): String? {
        return System.getProperty("dreamface.specialUrl", "http://203.0.113.1:8082/")
    }

    override fun specialAppId(): String? {
        return "10010"
    }

    companion object {

        val instance = Config()

        fun requestMediaPermission(fragment: Fragment, function: () -> Unit) {
            // The Boolean result of a for the two read-media permissions alone picks the branch
            // below.
            val token = PermissionApi.a(fragment.requireContext(), listOf(PermissionLists.getReadMediaImagesPermission(), PermissionLists.getReadMediaVisualUserSelectedPermission()))
            if (!token) {
                // When the result is false, function runs only from the lambda passed last to
                // Alert.show; the two other callbacks do nothing.
                Alert.show(fragment.requireContext(), "授权提示", "请确保照片已获得本人授权同意,本次操作可能需要获取您的面部特征用于面部识别~", {}, { _, _ -> }) { function.invoke() }
            } else {
                function.invoke()
            }
        }
    }
}
