/*
 * Runs in-app purchases: createOrder fetches an order from the server, then startOrderPayment
 * sends it to WeChat or Alipay and reports outcomes through one (Boolean, String?) listener.
 * WeChat answers later via wxPayHandle, which fires the one-shot weiChatPayListener, while Alipay
 * answers through an Rx chain. Both success paths meet in postPaySuccess, which checks the order
 * with the server at most once per createOrder call, guarded by the shared paySuccess flag.
 * payMethod separately serves the payment methods from cache or network.
 */
package com.weltetra.wslib

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.alipay.sdk.app.PayTask
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.LogPost
import com.weltetra.wslib.net.NetConfig
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.StringCache
import com.weltetra.wslib.net.api.Api
import com.weltetra.wslib.net.get
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

object PayUtils {
    /**
     * Set once verification starts and cleared only by createOrder, so a second success callback
     * for the same order is dropped.
     */
    private var paySuccess = false

    /**
     * 创建订单
     * payListener : bool->success,string->msg
     */
    fun createOrder(
        context: Activity,
        productId: String,
        method: String,
        payListener: (Boolean, String?) -> Unit
    ) {
        // Reset here so postPaySuccess can run for this new order; without it, every order after
        // the first would skip verification.
        paySuccess = false
        // The response body is passed on unparsed, because startOrderPayment reads both the
        // payment parameters and orderId from it; a request error goes straight to the listener
        // with the server message.
        RetrofitUtils.api(Api::class.java).createOrder(productId, method)
            .get(context as? LifecycleOwner, error = { wrapper ->
                payListener(false, wrapper.msg)
            }) { responseBody: String ->
                startOrderPayment(context, method, responseBody, payListener)
            }
    }

    /**
     * 支付方式
     */
    data class PayMethod(
        val appId: Int,
        val isCheck: String,
        val payName: String,
        val payStatus: String,
        val payType: String,
        val sortNum: Int
    )

    /**
     * 获取可用的支付方式
     * isLoad ：是否强制刷新
     */
    fun payMethod(isLoad: Boolean = false, bindPayMode: (List<PayMethod>) -> Unit) {
        StringCache.get(
            "pay_method",
            object : TypeToken<List<PayMethod>>() {}.type
        ) { cached: Boolean, methodList: List<PayMethod>? ->
            if (cached && methodList != null && !isLoad) {
                bindPayMode(methodList)
            } else {
                RetrofitUtils.api(Api::class.java).getPayMethod().get(
                    null,
                    object : TypeToken<List<PayMethod>>() {}.type,
                    { _ ->
                        if (methodList != null) {
                            bindPayMode(methodList)
                        }
                    }
                ) { list: List<PayMethod> ->
                    StringCache.put("pay_method", list, -3L)
                    bindPayMode(list)
                }
            }
        }
    }

    //微信支付回调事件
    var weiChatPayListener : ((Int) -> Unit)? = null

    /**
     * 确认支付
     */
    private fun startOrderPayment(
        context: Activity,
        payId: String,
        responseBody: String,
        payListener: (Boolean, String?) -> Unit
    ) {
        // The listener first gets (false, "load") before the SDK opens, so callers must not treat
        // every false as a final failure.
        payListener(false, "load")
        // Only "wx" selects WeChat; any other method string goes to Alipay.
        when(payId){
            "wx" ->{
                // Stored rather than passed, because the WeChat result reaches wxPayHandle outside
                // this call; it has to be set before wxPay sends the request.
                weiChatPayListener = { code->
                    when (code) {
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            payListener(false, "支付取消")
                        }
                        BaseResp.ErrCode.ERR_OK -> {
                            val orderId = JUtils.parse(
                                responseBody,
                                String::class.java,
                                "orderId"
                            )
                            postPaySuccess(orderId, payListener)
                        }
                        else -> {
                            payListener(false, "支付失败！")
                        }
                    }
                }
                wxPay(WSUtils.createWXApi(context), JSONObject(responseBody))
            }
            else ->{
                // Status "9000" takes the verification path and "6001" reports cancellation;
                // anything else, including the null status from ErrorConsumer, reports failure.
                zfbPay(PayTask(context), JSONObject(responseBody)) { resultStatus, memo ->
                    if (resultStatus == "9000") {
                        val orderId = JUtils.parse(
                            responseBody,
                            String::class.java,
                            "orderId"
                        )
                        postPaySuccess(orderId, payListener)
                    } else if (resultStatus == "6001") {
                        payListener(false, "支付取消")
                    } else
                        payListener(false, "支付失败！")
                }
            }
        }
    }

    /**
     * 校验支付结果
     */
    private fun postPaySuccess(orderId: String?, payListener: (Boolean, String?) -> Unit) {
        if(paySuccess)
            return
        // Set before the orderId check, so even a missing orderId uses up this order's one
        // verification attempt.
        paySuccess = true
        LogPost.adLog( "APP_PAY",NetConfig.instance?.oaid()?:"")
        if (null == orderId) {
            payListener(false, "验证失败！")
            return
        }
        // Both outcomes refresh user info after a 1000 ms delay on the UI thread, whatever the
        // server answered.
        RetrofitUtils.api(Api::class.java).checkOrder(orderId).get<String>(error = {
            payListener(false, "验证失败！")
            ThreadUtils.runOnUiThreadDelayed({
                refreshUserInfoOnFailure()
            }, 1000)
        }) {
            payListener(true, null)
            ThreadUtils.runOnUiThreadDelayed({
                refreshUserInfoOnSuccess()
            }, 1000)
        }
    }

    private fun refreshUserInfoOnSuccess(){
        LoginUtils.getUserInfo { }
    }

    private fun refreshUserInfoOnFailure(){
        LoginUtils.getUserInfo { }
    }

    /**
     * 将微信支付的请求参数传送给微信客户端
     */
    fun wxPay(api: IWXAPI, json: JSONObject) {
        // Each PayReq field is read from the server JSON under the key shown, e.g. timeStamp comes
        // from "timestamp".
        val payRequest = PayReq().apply {
            appId = JUtils.getJStr(json, "appId")
            partnerId = JUtils.getJStr(json, "partnerId")
            prepayId = JUtils.getJStr(json, "prepayId")
            packageValue = JUtils.getJStr(json, "packageValue")
            nonceStr = JUtils.getJStr(json, "nonceStr")
            timeStamp = JUtils.getJStr(json, "timestamp")
            sign = JUtils.getJStr(json, "sign")
        }
        api.sendReq(payRequest)
    }

    /**
     * 监听微信支付回调
     */
    fun wxPayHandle(resp: BaseResp?) {
        // Only pay responses are handled; the listener is cleared after one call, so a repeated
        // response does nothing.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            weiChatPayListener?.invoke(resp.errCode)
            weiChatPayListener = null
        }
    }

    /**
     * 支付宝支付
     */
    fun zfbPay(
        alipay: PayTask,
        json: JSONObject,
        payListener: (resultStatus: String?, memo: String?) -> Unit
    ) {
        // Works like Observable.create: payV2 blocks until Alipay finishes, so it runs on the io
        // scheduler and its result map is delivered on the main thread.
        RxJavaPlugins.onAssembly(ObservableCreate<Map<String, String>> { emitter ->
            emitter.onNext(alipay.payV2(JUtils.getJStr(json, "zfbOrderString"), true))
            emitter.onComplete()
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer(payListener), ErrorConsumer(payListener))

    }

}
