/*
 * Reuses the parent's intent handling and immediate finish, and sends responses to payment
 * handling instead of login.
 */
package com.weltetra.wslib.wxapi

import com.weltetra.wslib.PayUtils
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * WeChat hands the payment result to this page; it passes it on to PayUtils and closes.
 * Declared in the manifest as <applicationId>.wxapi.WXPayEntryActivity, where WeChat looks for it.
 */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp?) {
        PayUtils.wxPayHandle(resp)
    }
}
