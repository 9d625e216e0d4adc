/*
 * Adapts the one-key login SDK to the shared client's OnKeyLogin contract; App hands an instance
 * to commonNavigation. showOneKeyLogin first runs preLogin, which initializes the SDK through
 * onKeyInit and reports through a one-shot listener. On success it builds the custom auth-page
 * config, opens the auth page and requests the login token. Otherwise it reports a fixed failure
 * result. createUiConfig lays out that page with an inflated custom view, accent-colored button
 * and checkbox, and the agreement and privacy links.
 */
package com.weltetra.dreamface

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.weltetra.dreamface.databinding.PageOnekeyBinding
import com.weltetra.wslib.OnKeyLogin
import com.weltetra.wslib.getDp
import com.weltetra.wslib.net.NetConfig
import com.weltetra.wslib.shape.ShapeDrawable
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.zalvetia.sdk.OneKeyLoginManager
import com.zalvetia.sdk.ResultCode
import com.zalvetia.sdk.listener.LoginActivityStatusListener
import com.zalvetia.sdk.tool.LoginUIConfig

class TXOneKey : OnKeyLogin() {
    fun createUiConfig(userAgreementUrl: String?, privacyUrl: String?): LoginUIConfig {
        val builder: LoginUIConfig.Builder = LoginUIConfig.Builder().setAuthNavHidden(true)
        // Calls the binding's static inflate(LayoutInflater) by reflection with an inflater from
        // the application context, so the view is created with no parent.
        val item = PageOnekeyBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, LayoutInflater.from(Utils.getApp())) as PageOnekeyBinding
        // The back view in the custom layout closes the SDK's auth activity.
        item.action.backView.setOnClickListener {
            OneKeyLoginManager.getInstance().finishAuthActivity()
        }
        // The view has no parent to supply layout params, so it is told to fill the space it is
        // added to.
        item.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The login button uses the same accent color as the app's dialogs. The two privacy links
        // take the URLs passed in, and a null URL is handed to the SDK unchanged.
        return builder.addCustomView(item.root, false, false, null)
                .setLogoHidden(true)
                .setAuthBGImgPath(ShapeDrawable().setSolidColor(Color.parseColor("#020F03")))
                .setLogBtnOffsetY(550)
                .setNumFieldOffsetY(430)
                .setNumberSize(30)
                .setNumberColor(Color.WHITE)
                .setSloganOffsetY(480)
                .setSloganTextSize(13)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setLogBtnImgPath(ShapeDrawable().setSolidColor(Utils.getApp().getColor(R.color.colorAccent)).setRadius(getDp(8)))
                .setLogBtnHeight(55)
                .setLogBtnTextSize(19)
                .setLogBtnTextColor(Color.BLACK)
                .setCheckedImgPath(ContextCompat.getDrawable(Utils.getApp(), R.drawable.ic_checked))
                .setUncheckedImgPath(ContextCompat.getDrawable(Utils.getApp(), R.drawable.ic_unchecked))
                .setCheckBoxWH(20, 20)
                .setcheckBoxOffsetXY(0, 5)
                .setPrivacyOffsetY(700)
                .setPrivacyTextSize(13)
                .setAppPrivacyColor(Color.parseColor("#999999"), Utils.getApp().getColor(R.color.colorAccent))
                .setAppPrivacyOne("用户协议", userAgreementUrl)
                .setAppPrivacyTwo("隐私政策", privacyUrl)
                .setPrivacyText("我已阅读并同意", "和", "及", "", "")
                .build()
    }

    override fun onKeyInit(function: (Boolean) -> Unit) {
        // When isInit is already true, the callback gets true at once and the SDK is not touched.
        if (isInit) {
            function.invoke(true)
        } else {
            OneKeyLoginManager.getInstance().setDebug(AppUtils.isAppDebug())
            OneKeyLoginManager.getInstance().setTimeOutForPreLogin(6)
            // Only result code 1022 counts as success; any other code gives false. The app id
            // comes from NetConfig and is null when no instance exists.
            OneKeyLoginManager.getInstance().init(Utils.getApp(), NetConfig.getInstance()?.oneKeyAppId()) { code, _ ->
                function.invoke(code == 1022)
            }
        }
    }

    override fun preLogin(activity: Activity, function: (Boolean) -> Unit) {
        // The listener is stored before init starts, so notifyPreSuccess can reach it even when
        // onKeyInit answers synchronously.
        preSuccessListener = function
        onKeyInit { success -> notifyPreSuccess(this, success) }
    }

    override fun showOneKeyLogin(activity: Activity, function: (Int, String, String) -> Unit) {
        preLogin(activity) { isSuccess ->
            if (isSuccess) {
                val config = createUiConfig(Configurator.getInstance().getUser(), Configurator.getInstance().getPrivacy())
                // The auth page's own result is ignored. Only the token result, requested with a
                // timeout of 6, is forwarded to function unchanged.
                OneKeyLoginManager.getInstance().openLoginAuth(true, config) { i, s -> }
                OneKeyLoginManager.getInstance().getLoginToken(Utils.getApp(), 6) { i, s, s1 -> function(i, s, s1) }
            } else {
                // A failed pre-login is reported as a fixed code and message with a small JSON
                // body, so callers get the same three-value callback in both branches.
                function(ResultCode.HUAWEI_CODE_20109, ResultCode.MSG_20109, "{\"msg\":\"preLogin fail\"}")
            }
        }
    }

    /**
     * lifecycle listener
     *
     * @param block 是否创建
     */
    fun setLoginActivityStatusListener(block: (Boolean) -> Unit) {
        // The block receives true when the SDK's login activity is created and false when it is
        // destroyed.
        OneKeyLoginManager.getInstance().setLoginActivityStatusListener(object : LoginActivityStatusListener {
            override fun onActivityCreated(activity: Activity?) {
                block(true)
            }

            override fun onActivityDestroyed(activity: Activity?) {
                block(false)
            }
        })
    }

    val operatorType: String
        get() {
            // Read from the SDK again on every access; nothing is cached.
            return OneKeyLoginManager.getInstance().getOperatorType(Utils.getApp())
        }

    companion object {
        fun notifyPreSuccess(key: TXOneKey, success: Boolean) {
            // The listener is invoked and then cleared, so each stored listener fires at most
            // once, and a later call without a new preLogin does nothing.
            key.preSuccessListener?.invoke(success)
            key.preSuccessListener = null
        }
    }
}
