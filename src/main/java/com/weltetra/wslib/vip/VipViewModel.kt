/*
 * Loads the VIP product list and pays for the chosen product. loadData reads a per-user cached
 * list and uses it unless a reload is forced. It picks a default selection, keeps the full list in
 * vipData and posts only the visible entries to vipLiveData. pay reads shared state that callers
 * set: selected, payMethod, the coupon flags and allow. It uses them to choose an order id and pay
 * type, then runs order creation behind the agreement and login gates. loadData must have run for
 * pay to find a selection.
 */
package com.weltetra.wslib.vip

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.weltetra.wslib.PayUtils
import com.weltetra.wslib.blockLogin
import com.weltetra.wslib.blockVipAgreement
import com.weltetra.wslib.error
import com.weltetra.wslib.net.LogPost
import com.weltetra.wslib.net.NetConfig
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.StringCache
import com.weltetra.wslib.net.api.Api
import com.weltetra.wslib.net.get
import com.weltetra.wslib.net.model.BViewModel
import com.weltetra.wslib.success
import com.weltetra.wslib.tip
import com.weltetra.wslib.toast
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup

class VipViewModel : BViewModel() {
    val vipLiveData = MutableLiveData<List<VipProduct>>()
    var vipData = ArrayList<VipProduct>()
    var selected: VipProduct? = null
    var hasCoupon: Boolean = false
    var useCoupon: Boolean = false
    var allow = false
    var payMethod: PayUtils.PayMethod? = null

    fun loadData(load: Boolean = false, error: (() -> Unit)? = null) {
        fun setVipData(list: List<VipProduct>) {
            // The first entry flagged "1" wins; if none exists, the first list item is flagged and
            // chosen, so a non-empty list always ends with a selection.
            selected = list.find { it.isDefaultCheck == "1" }
            if (selected == null && list.isNotEmpty()) {
                list[0].isDefaultCheck = "1"
                selected = list[0]
            }
            // vipData keeps hidden "2" entries too, because pay looks up the coupon product there.
            vipData.clear()
            vipData.addAll(list)
            // entries marked "2" are hidden from the list
            vipLiveData.postValue(vipData.filter { it.isDefaultCheck != "2" })
        }

        // The key holds the user id; a null NetConfig instance makes the key end in "null".
        val cacheKey = "vip_list${NetConfig.getInstance()?.userId()}"
        val type = object : TypeToken<List<VipProduct>>() {}.type
        StringCache.get<List<VipProduct>>(cacheKey, type) { suc, old ->
            if (suc && old != null && !load) {
                setVipData(old)
            } else {
                RetrofitUtils.api(Api::class.java).vipList().get<List<VipProduct>>(
                    outType = object : TypeToken<List<VipProduct>>() {}.type,
                    error = {
                        if (old != null) setVipData(old)
                        else {
                            it.toast()
                            error?.invoke()
                        }
                    }) {
                    // A fresh list is cached before it is published.
                    StringCache.put("vip_list${NetConfig.getInstance()?.userId()}", it, -3)
                    setVipData(it)
                }
            }
        }
    }

    fun pay(
        activity: FragmentActivity,
        method: PayUtils.PayMethod? = null,
        blockAllow: () -> Unit,
        block: () -> Unit
    ) {
        val vip = selected ?: run {
            tip("请选择产品~")
            return
        }
        var orderId: String? = vip.productId
        // For example, if the selected title matches and both hasCoupon and useCoupon are true,
        // the order uses the hidden "2" entry's productId, or the selected id if no such entry
        // exists.
        if (selected?.productTitle == "永久会员" && hasCoupon && useCoupon) {
            orderId = vipData.find { it.isDefaultCheck == "2" }?.productId ?: selected?.productId
        }
        if (orderId == null) return error("订单处理失败~")
        // An explicit method argument wins over the stored payMethod; with neither, a tip is shown
        // and pay returns.
        val mth = method?.payType ?: payMethod?.payType ?: return tip("请选择支付类型~")

        blockVipAgreement(activity, allow) {
            // Once the agreement block runs, later calls pass allow = true.
            allow = true
            blockAllow()

            blockLogin {
                LogPost.eventLog("vip支付")
                val view = XPopup.Builder(activity).asLoading()
                PayUtils.createOrder(activity, orderId, mth) { suc, msg ->
                    LogPost.eventLog("vip支付成功$suc")
                    // A message containing the verification-failure text is treated as paid with
                    // delayed delivery, so block still runs. A "load" message only dismisses the
                    // loading popup. Any other failure shows the message or a default text.
                    when {
                        suc -> {
                            block()
                            success("充值成功~")
                        }

                        msg?.contains("验证失败") == true -> {
                            tip("会员已充值，若延迟发放请联系管理员~")
                            block()
                        }

                        msg?.contains("load") == true -> {
                            view.dismiss()
                        }

                        else -> {
                            error(msg ?: "充值失败~")
                        }
                    }

                }
            }
        }
    }

}
