/*
 * Receives WeChat's callback intents and lets the SDK parse each one into onReq or onResp. It then
 * finishes at once, both on first launch and when the page is reused through onNewIntent.
 * Subclasses override only onResp to send the result somewhere else.
 */
package com.weltetra.wslib.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.weltetra.wslib.LoginUtils
import com.weltetra.wslib.WSUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat hands the login (SendAuth) result to this page; it passes it on to LoginUtils and closes.
 * Declared in the manifest as <applicationId>.wxapi.WXEntryActivity, where WeChat looks for it.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * The API is created lazily, so it is built only on first use in onCreate, after the activity
     * exists.
     */
    private val wxApi: IWXAPI by lazy { WSUtils.createWXApi(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish is called after handleIntent returns, so the page never stays open.
        wxApi.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest callback intent.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
        finish()
    }

    /**
     * Requests from WeChat are ignored.
     */
    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        LoginUtils.wxCodeHandle(resp)
    }
}
