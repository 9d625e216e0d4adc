/*
 * Starts the Umeng analytics SDK, ties its logging to the app's debug flag and turns on automatic
 * page collection. It then receives the OAID asynchronously, reports it as an APP_ACTIVE ad log
 * and stores it on NetConfig.
 */
package com.weltetra.wslib

import android.content.Context
import com.weltetra.wslib.net.LogPost
import com.weltetra.wslib.net.NetConfig
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * @description 友盟
 */
object Umeng {
    fun initUm(context: Context, key: String, channel: String) {
        // When StringUtils.isSpace(key) is true nothing below runs, including the OAID callback.
        if (StringUtils.isSpace(key)) {
            return
        }
        UMConfigure.setLogEnabled(AppUtils.isAppDebug())
        UMConfigure.init(context, key, channel, 1, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // The callback may run after initUm returns; setOaid is skipped if NetConfig has no
        // instance then.
        UMConfigure.getOaid(context) { oaid ->
            LogPost.adLog("APP_ACTIVE", oaid)
            NetConfig.getInstance()?.setOaid(oaid)
        }
    }

    /**
     * Takes the key from the first element of umengKey and the channel from platformId. Nothing
     * happens when NetConfig has no instance.
     */
    fun initUm(context: Context) {
        NetConfig.getInstance()?.also {
            initUm(
                context,
                it.umengKey().first,
                it.platformId()
            )
        }
    }
}
