/*
 * Hosts a login screen with three routes: SMS code, WeChat and one-key login. Every route reports
 * an integer result code to handleLoginResult, which drives one shared loading popup and toasts
 * and closes the hosting activity on success. Clicks on the registered ids reach onClick, which
 * validates input before calling LoginUtils. The SMS countdown keeps its subscription in a field
 * so that onDestroy can dispose of it.
 */
package com.weltetra.dreamface.ui

import android.view.View

import com.weltetra.dreamface.R
import com.weltetra.dreamface.databinding.FragLoginBinding
import com.weltetra.wslib.LoginUtils
import com.weltetra.wslib.OnClick
import com.weltetra.wslib.Router
import com.weltetra.wslib.WSClient
import com.weltetra.wslib.WSUtils
import com.weltetra.wslib.blockAgreement
import com.weltetra.wslib.error
import com.weltetra.wslib.load
import com.weltetra.wslib.show
import com.weltetra.wslib.success
import com.weltetra.wslib.tip
import com.weltetra.wslib.toastLevel
import com.weltetra.wslib.net.get
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.api.Api
import com.weltetra.wslib.ui.BaseFragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.tencent.mm.opensdk.openapi.IWXAPI

import io.reactivex.rxjava3.disposables.Disposable

@Router(event = "登录", path = "")
class LoginFrag : BaseFragment<FragLoginBinding>() {

    /**
     * Holds the 60-second resend countdown. Each successful send overwrites it, and onDestroy
     * disposes of it so the ticks stop touching the views.
     */
    private var disposable: Disposable? = null

    /**
     * Created lazily, so the WeChat API object is built only on the first WeChat login press.
     */
    private val wxApi: IWXAPI by lazy { WSUtils.createWXApi(mContext) }

    /**
     * One lazily created popup is shared by all login routes. It is first built when a result code
     * of 0 arrives and is reused after that.
     */
    private val load: LoadingPopupView by lazy { mContext.load("登录中...") }

    /**
     * Only the codes listed below act: 0 shows the popup, 1 finishes the activity, 2, 3 and 4
     * dismiss the popup and show a message, and 6 only dismisses it. Any other code, such as 5,
     * leaves the popup as it is. The msg argument is not read.
     */
    private fun handleLoginResult(code: Int, msg: String?) {
        when(code) {
            0 -> load.show()

            1 -> {
                success("登录成功~")
                // The 1000 ms delay keeps the success toast visible before the host activity
                // closes.
                ThreadUtils.runOnUiThreadDelayed({ finishActivity() }, 1000)
            }

            2 -> {
                load.dismiss()
                error("登录失败~")
            }

            3 -> {
                load.dismiss()
                ToastUtils.showShort("取消登录~")
            }

            4 -> {
                load.dismiss()
                error("授权失败~")
            }

            6 -> load.dismiss()
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Only these four views are routed to onClick.
     */
    override fun clickIds(): IntArray = intArrayOf(R.id.submit, R.id.send, R.id.wechat, R.id.onekey)

    override fun initData() {
        super.initData()
        LoginUtils.loginType { error, showOneKey, showWechat, _ ->
            if (error != null) {
                // On error the toast is shown and the WeChat and one-key buttons keep their layout
                // visibility.
                error.toastLevel(3)
                return@loginType
            }

            viewBind.wechat.show(showWechat)
            viewBind.onekey.show(showOneKey)
        }
    }

    override fun initView() {
        super.initView()
        activity?.let {
            BarUtils.setStatusBarLightMode(it, false)
        }
        // Runs policy() with WSClient as the receiver, so the extension defined there applies to
        // the policy view.
        with(WSClient) { viewBind.policy.policy() }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    @OnClick
    private fun onClick(v: View) {
        when(v.id) {
            R.id.send -> {
                val phone = viewBind.phone.text.toString()
                if (StringUtils.isSpace(phone)) {
                    tip("请输入手机号~")
                    return
                }

                // The button is disabled first, so repeated taps cannot start a second request or
                // countdown. Only the failure path or the end of the countdown enables it again.
                v.isEnabled = false
                RetrofitUtils.api(Api::class.java)
                    .sendCode(phone)
                    .get<String>(this, null, { wrapper ->
                        v.isEnabled = true
                        error(wrapper.msg)
                    }) { str ->
                        viewBind.send.setTextColor(0xff999999.toInt())
                        // Counts 60 seconds. Each tick puts the remaining seconds in the label,
                        // and completion restores the accent colour, the original text and the
                        // enabled state.
                        disposable = WSUtils.interval(60) { complete, second ->
                            if (complete) {
                                viewBind.send.setTextColor(mContext.getColor(R.color.colorAccent))
                                viewBind.send.text = "获取验证码"
                                v.isEnabled = true
                            } else {
                                viewBind.send.text = "重新获取${second}s"
                            }
                        }
                    }
            }

            R.id.submit -> {
                // The block sets the agree box to checked before it does anything else. As a
                // result, an attempt that fails validation still leaves the box ticked.
                blockAgreement(mContext, viewBind.agree.isChecked) {
                    viewBind.agree.isChecked = true
                    val phone = viewBind.phone.text.toString()
                    if (StringUtils.isSpace(phone)) {
                        tip("请输入手机号~")
                        return@blockAgreement
                    }

                    // The phone is checked before the code, so an empty phone field is reported
                    // first. StringUtils.isSpace treats null and whitespace-only text as empty.
                    val code = viewBind.code.text.toString()
                    if (StringUtils.isSpace(code)) {
                        tip("请输入验证码~")
                        return@blockAgreement
                    }

                    LoginUtils.smsLogin(phone, code) { resultCode, msg ->
                        handleLoginResult(resultCode, msg)
                    }
                }
            }

            R.id.wechat -> {
                blockAgreement(mContext, viewBind.agree.isChecked) {
                    viewBind.agree.isChecked = true
                    LoginUtils.doWxLogin(wxApi) { resultCode, msg ->
                        handleLoginResult(resultCode, msg)
                    }
                }
            }

            R.id.onekey -> {
                // This route skips blockAgreement. requireActivity throws if the fragment is no
                // longer attached.
                LoginUtils.doOneKey(requireActivity()) { code, msg ->
                    handleLoginResult(code, msg)
                }
            }
        }
    }

}
