package com.weltetra.wslib.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.weltetra.wslib.PayUtils
import com.weltetra.wslib.WSUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat hands the payment result to this page; it passes it on to PayUtils and closes.
 * Declared in the manifest as <applicationId>.wxapi.WXPayEntryActivity, where WeChat looks for it.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private val wxApi: IWXAPI by lazy { WSUtils.createWXApi(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxApi.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        PayUtils.wxPayHandle(resp)
    }
}
