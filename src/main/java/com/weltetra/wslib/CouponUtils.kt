/*
 * Runs a stored coupon countdown and wires up a two-row payment picker. The coupon deadline is
 * saved in MMKV under one key, in hundredths of a second, so every instance and restart reads the
 * same deadline. doGetCoupon writes the deadline and calls start, which ticks every 10 ms on the
 * main thread. Each tick rereads the deadline and reports digits through couponListener with a
 * State code. The companion methods fetch pay methods through PayUtils and keep selection,
 * visibility and icons of the WeChat row (child 0) and Alipay row (child 1) in step.
 */
package com.weltetra.wslib

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.weltetra.wslib.PayUtils.PayMethod
import com.weltetra.wslib.net.MMKVUtils
import com.weltetra.wslib.net.NetConfig
import com.blankj.utilcode.util.TimeUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * When context is a LifecycleOwner, its onDestroy stops the countdown; otherwise the caller must
 * call destroy. couponListener gets a State code, plus the digit array for UPDATE only.
 */
@SuppressLint("StaticFieldLeak")
class CouponUtils(
    val context: Context,
    val showGetCoupon: () -> Unit = {},
    val showBuyCoupon: () -> Unit = {},
    val couponListener: (Int, Any?) -> Unit
) {
    // start disposes this before subscribing again, so only one countdown reports at a time.
    private var disposable: Disposable? = null
    // Deadline in hundredths of a second (epoch milliseconds divided by 10), mirrored from
    // storage.
    private var couponEndTime = 0L
    // Six single characters: minutes, seconds and hundredths, two each.
    private var times: Array<CharSequence>? = null
    // Set once the buy dialog has been shown; only destroy clears it.
    private var isRetain = false //重复弹出优惠券标志

    init {
        // Only lifecycle-aware contexts get automatic cleanup; the other callbacks only call
        // super.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    destroy()
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                }
            })
        }
        couponEndTime = MMKVUtils.long_("vip_coupon_time")
    }

    // Recomputes from the stored deadline instead of counting ticks, so late timer ticks cause no
    // drift, then sends UPDATE with the array.
    fun undateTime() {
        val delta = endTime()
        if (delta <= 0) {
            times = arrayOf("0", "0", "0", "0", "0", "0")
        } else {
            // Example: delta 12345 gives minutes 12345 / 6000 = 2 ("02"), seconds 345 / 100 = 3
            // ("03") and hundredths 45, so times becomes 0,2,0,3,4,5.
            val min = (delta / 6000).run { if (this < 10) "0$this" else this.toString() }
            val sec = (delta % 6000 / 100).run { if (this < 10) "0$this" else this.toString() }
            val milliSec = (delta % 100).run { if (this < 10) "0$this" else this.toString() }
            // Only the first two characters of each field are kept, one per digit view.
            times = arrayOf(min.subSequence(0, 1), min.subSequence(1, 2), sec.subSequence(0, 1), sec.subSequence(1, 2),
                milliSec.subSequence(0, 1), milliSec.subSequence(1, 2))
        }
        couponListener.invoke(State.UPDATE, times)
    }

    fun clearCoupon() {
        couponEndTime = 0L
        MMKVUtils.put("vip_coupon_time",couponEndTime)
        MMKVUtils.remove("vip_coupon_time")
        couponListener.invoke(State.END, null)
    }

    fun destroy() {
        disposable?.dispose()
        isRetain = false
    }

    fun doGetCoupon() {
        // Adds 60,000 hundredths, which is ten minutes; calling it again restarts the full ten
        // minutes.
        couponEndTime = TimeUtils.getNowMills() / 10 + 60 * 1000
        MMKVUtils.put("vip_coupon_time", couponEndTime)
        start()
    }

    // Rereads storage on each call. A positive result is hundredths left; zero or less means the
    // coupon has expired.
    fun endTime(): Long {
        couponEndTime = MMKVUtils.long_("vip_coupon_time")
        return couponEndTime - TimeUtils.getNowMills() / 10
    }

    fun isHasCoupon() = endTime() > 0

    // A logged-in user with valid VIP gets true. Otherwise the first call shows the buy dialog if
    // a coupon is running and sets isRetain, or shows the get dialog, and returns false. After the
    // buy dialog, calls return true until destroy.
    fun retain(): Boolean { //返回true说明这个优惠券业务从这个方法返回，直接走成功回调
        // A null NetConfig instance or a logged-out user counts as not VIP.
        val isVip = NetConfig.instance.run {
            if (this != null && isLogin()) {
                vipInfo.value?.isVipValid() == true
            } else false
        }
        if (!isVip) {
            if (isRetain) {
                return true
            }
            if (isHasCoupon()) {
                isRetain = true
                showBuyCoupon()
            } else {
                showGetCoupon()
            }
            return false
        } else {
            return true
        }
    }

    fun start() {
        disposable?.dispose()
        val delta: Long = endTime()
        // With nothing left it reports END and starts no timer; otherwise START and an immediate
        // UPDATE come first.
        if (delta <= 0) {
            couponListener.invoke(State.END, null)
            return
        }
        couponListener.invoke(State.START, null)
        undateTime()
        // Tick numbers 0, 1, 2… arrive every 10 ms, one per remaining hundredth. The tick numbered
        // delta sends END: delta 3 gives UPDATE on ticks 0–2, then END.
        disposable = Observable.interval(0, 10, TimeUnit.MILLISECONDS).take(delta + 1)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it >= delta) {
                    couponListener.invoke(State.END, null)
                } else {
                    undateTime()
                }
            }
    }

    fun time(): Array<CharSequence> {
        return times ?: arrayOf("0", "0", "0", "0", "0", "0")
    }

    // Shared mutable values, visible to every caller.
    companion object {
        var discountAmount = 100
        var termsAmount = 200
        var couponTitle = "永久会员"
        var price = ""
        var discountPrice = ""

        private fun handleAlipayClick(
            payMethods: List<PayMethod>,
            llPayView: ViewGroup,
            payMethodListener: (PayMethod) -> Unit,
            alipayResource: Int,
            wechatResource: Int,
            v: View
        ) {
            // Clicking an already selected row does nothing, and so does a list without a zfb
            // entry.
            if (v.isSelected) return
            val aliPay = payMethods.find { it.payType == "zfb" }
            if (aliPay != null) {
                v.isSelected = true
                llPayView.getChildAt(0).isSelected = false
                setState(llPayView, alipayResource, wechatResource, aliPay)
                payMethodListener.invoke(aliPay)
            }
        }

        private fun handleWechatClick(
            payMethods: List<PayMethod>,
            llPayView: ViewGroup,
            payMethodListener: (PayMethod) -> Unit,
            alipayResource: Int,
            wechatResource: Int,
            v: View
        ) {
            // Same as the Alipay handler but for wx, deselecting the Alipay row at index 1.
            if (v.isSelected) return
            val wechatPay = payMethods.find { it.payType == "wx" }
            if (wechatPay != null) {
                v.isSelected = true
                llPayView.getChildAt(1).isSelected = false
                setState(llPayView, alipayResource, wechatResource, wechatPay)
                payMethodListener.invoke(wechatPay)
            }
        }

        private fun bindPayMode(
            llPayView: ViewGroup,
            payMethodListener: (PayMethod) -> Unit,
            alipayResource: Int,
            wechatResource: Int,
            payMethods: List<PayMethod>,
        ) {
            val wechatPay = payMethods.find { it.payType == "wx" }
            val aliPay = payMethods.find { it.payType == "zfb" }
            // A missing method, or one with payStatus "1", has its row hidden and disabled.
            if (wechatPay == null || wechatPay.payStatus == "1") {
                llPayView.getChildAt(0).isEnabled = false
                llPayView.getChildAt(0).visibility = View.GONE
            }
            if (aliPay == null || aliPay.payStatus == "1") {
                llPayView.getChildAt(1).isEnabled = false
                llPayView.getChildAt(1).visibility = View.GONE
            }
            // The first usable method with isCheck "1" becomes the default and is reported at
            // once; if none matches, nothing is preselected.
            val payMethod = payMethods.find { it.payStatus != "1" && it.isCheck == "1" }
            if (payMethod != null) {
                setState(llPayView, alipayResource, wechatResource, payMethod)
                payMethodListener.invoke(payMethod)
                if (payMethod.payType == "wx") llPayView.getChildAt(0).isSelected = true
                if (payMethod.payType == "zfb") llPayView.getChildAt(1).isSelected = true
            }
            llPayView.getChildAt(1).setOnClickListener {
                handleAlipayClick(
                    payMethods, llPayView, payMethodListener, alipayResource, wechatResource, it
                )
            }
            llPayView.getChildAt(0).setOnClickListener {
                handleWechatClick(payMethods,llPayView,payMethodListener,alipayResource,wechatResource,it)
            }
        }

        fun bindPayMethod(
            root: ViewGroup,
            isLoad: Boolean = true,
            selectedRes: Int,
            unselectRes: Int,
            payMethodListener: (PayMethod) -> Unit
        ) {
            // selectedRes and unselectRes reach the helpers as alipayResource and wechatResource;
            // setState uses them as the selected and unselected icons.
            PayUtils.payMethod(isLoad) { bindPayMode(root, payMethodListener, selectedRes, unselectRes, it) }
        }

        /**
         * Sets the image at child index 2 of each row. The row matching pay's type gets
         * alipayResource; the other gets wechatResource. For wx, row 0 shows alipayResource and
         * row 1 shows wechatResource.
         */
        private fun setState(
            llPayView: ViewGroup, alipayResource: Int, wechatResource: Int, pay: PayMethod
        ) {
            ((llPayView.getChildAt(0) as ViewGroup).getChildAt(2) as ImageView).setImageResource(if (pay.payType == "wx") alipayResource else wechatResource)
            ((llPayView.getChildAt(1) as ViewGroup).getChildAt(2) as ImageView).setImageResource(if (pay.payType != "zfb") wechatResource else alipayResource)
        }
    }

    // Codes sent as couponListener's first argument; 2 is not defined.
    annotation class State {
        companion object {
            const val UPDATE = 0
            const val END = 1
            const val START = 3
        }
    }
}
