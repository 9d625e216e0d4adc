/*
 * Runs the VIP purchase page, with a time-limited coupon running through it. The page shows a
 * banner, the product list, the pay method choice, the agreement box and fixed user comments.
 * Products arrive through VipViewModel's live data, after which the coupon bar and list are
 * refreshed from CouponUtils. CouponUtils calls back here to open the get and buy dialogs and to
 * report the coupon's start, ticks and end. The view model holds the flags that the adapter and
 * pay read: selected, allow, hasCoupon, useCoupon and payMethod. Back and close both pass through
 * couponUtils.retain, which may open a dialog instead of leaving.
 */
package com.weltetra.dreamface.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager

import com.weltetra.dreamface.R
import com.weltetra.dreamface.databinding.DialogCouponBuyBinding
import com.weltetra.dreamface.databinding.DialogCouponGetBinding
import com.weltetra.dreamface.databinding.FragVipBinding
import com.weltetra.dreamface.databinding.ItemCommentBinding
import com.weltetra.wslib.CouponUtils
import com.weltetra.wslib.GlideUtils.loads
import com.weltetra.wslib.OnClick
import com.weltetra.wslib.Router
import com.weltetra.wslib.WSClient
import com.weltetra.wslib.WSUtils
import com.weltetra.wslib.attach
import com.weltetra.wslib.databinding.ItemVipBinding
import com.weltetra.wslib.dp
import com.weltetra.wslib.visible
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.popup.CenterPopup
import com.weltetra.wslib.vip.VipAdapter
import com.weltetra.wslib.vip.VipProduct
import com.weltetra.wslib.vip.VipViewModel
import com.weltetra.wslib.widget.ImageSwitch
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Router(event = "会员中心", path = "")
class VIPFrag : BaseFragment<FragVipBinding>() {

    private val viewModel: VipViewModel by lazy { getViewModel(VipViewModel::class.java) }

    /**
     * Bound to the host activity, so its countdown stops when the activity is destroyed.
     */
    private val couponUtils: CouponUtils by lazy {
        // The three callbacks are this page's dialog builders and event handler, so CouponUtils
        // decides when a dialog appears.
        CouponUtils(mContext, ::showGetCouponDialog, ::showBuyCouponDialog, ::onCouponEvent)
    }

    private val vipAdapter: BVQuickAdapter<VipProduct, ItemVipBinding> by lazy {
        // Selecting a product in the list calls refreshCouponState, so the coupon bar follows the
        // selection.
        VipAdapter.attach(viewBind.recyclerView, couponUtils, viewModel, itemSelect = ::refreshCouponState)
    }

    private val commentAdapter: BVQuickAdapter<Triple<Int, String, String>, ItemCommentBinding> by lazy {
        val adapter = BVQuickAdapter<Triple<Int, String, String>, ItemCommentBinding>(
            ::inflateBinding,
            ::updateItemMargins
        ) { binding, i, item -> bindComment(binding, i, item) }
        // Turned off so the comment list scrolls with the page rather than on its own.
        viewBind.comments.isNestedScrollingEnabled = false
        // Attached on first use, which is the submitList call in initView.
        adapter.attach(viewBind.comments, LinearLayoutManager(mContext))
        adapter
    }

    /**
     * Only these ids reach onClick; a view left out of this list is not routed there.
     */
    override fun clickIds(): IntArray = intArrayOf(R.id.close, R.id.submit, R.id.coupons_bg, R.id.coupons_check)

    override fun initView() {
        super.initView()
        activity?.let {
            // With false the status bar icons are drawn light rather than dark.
            BarUtils.setStatusBarLightMode(it, false)
        }
        viewBind.banner.submitList(
            this,
            listOf(R.drawable.vip_banner1, R.drawable.vip_banner2, R.drawable.vip_banner3),
            null,
            ::bindBanner
        )
        with(WSClient) { viewBind.note.vipNote() }
        SpanUtils.with(viewBind.xieyi)
            .append("我已阅读并同意")
            .append("《会员服务协议》")
            .setClickSpan(color(R.color.colorAccent), false) { WSUtils.toWeb(2) }
            .create()
        // The box starts from the view model's allow flag, and onAllowChanged writes each change
        // back.
        viewBind.agree.isChecked = viewModel.allow
        viewBind.agree.listener = ::onAllowChanged
        viewBind.smart.setOnRefreshListener(::onRefresh)
        commentAdapter.submitList(comments)
    }

    override fun initData() {
        super.initData()
        // Leaving goes through the coupon offer, the same as the close button.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is enabled from the start, so every back press lands here while the
            // fragment lives.
            override fun handleOnBackPressed() {
                onBackClick()
            }
        })
        // Each list, first load or refresh, stops the refresh spinner; the coupon state is
        // refreshed after submitList so its lookups run on the new items.
        viewModel.vipLiveData.observe(this) { list ->
            viewBind.smart.finishRefresh()
            vipAdapter.submitList(list)
            refreshCouponState()
        }
        // Picks up a coupon that is still running from an earlier visit.
        couponUtils.start()
    }

    override fun loadData() {
        super.loadData()
        // false for the first load, true from onRefresh; a failed load only stops the spinner.
        viewModel.loadData(false, ::onVipLoadFailed)
        bindPayMethod(false)
    }

    private fun bindPayMethod(isLoad: Boolean) {
        // isLoad mirrors loadData's flag, and each choice is written to viewModel.payMethod.
        CouponUtils.bindPayMethod(viewBind.payType, isLoad, R.drawable.ic_checked, R.drawable.ic_unchecked) {
            viewModel.payMethod = it
        }
    }

    @OnClick
    private fun onClick(v: View) {
        when (v.id) {
            R.id.close -> onBackClick()
            R.id.submit -> onSubmitClick()
            R.id.coupons_bg, R.id.coupons_check -> onOpenClick()
        }
    }

    private fun onRefresh(layout: RefreshLayout) {
        viewModel.loadData(true, ::onVipLoadFailed)
        bindPayMethod(true)
    }

    private fun onVipLoadFailed() {
        viewBind.smart.finishRefresh()
    }

    /**
     * A non-VIP gets the coupon offer first; the page closes only when retain lets it.
     */
    private fun onBackClick() {
        if (couponUtils.retain()) activity?.finish()
    }

    private fun onSubmitClick() {
        viewModel.pay(requireActivity(), blockAllow = ::resetSubmitAndAgree, block = ::scheduleFinish)
    }

    private fun onAllowChanged(view: ImageSwitch, checked: Boolean) {
        viewModel.allow = checked
    }

    // The agreement was accepted in the dialog, so the box shows ticked.
    private fun resetSubmitAndAgree() {
        viewBind.agree.isChecked = true
    }

    // Paid (or paid but not yet verified): the page closes after the user info reload has started.
    private fun scheduleFinish() {
        // The delay is 1000 ms on the main thread; onPayFinished uses activity?., so a detached
        // fragment does nothing.
        ThreadUtils.runOnUiThreadDelayed({ onPayFinished() }, 1000)
    }

    private fun onPayFinished() {
        activity?.finish()
    }

    // Toggles the coupon on the coupon product.
    private fun onOpenClick() {
        // Without a held coupon the tap is ignored, so useCoupon cannot be switched on.
        if (!couponUtils.isHasCoupon()) return
        viewModel.useCoupon = !viewModel.useCoupon
        // useAnim is true for this toggle and for START, false for END.
        VipAdapter.useAnim = true
        refreshCouponState()
    }

    private fun onCouponEvent(state: Int, data: Any?) {
        when (state) {
            CouponUtils.State.START -> {
                viewModel.useCoupon = true
                VipAdapter.useAnim = true
                refreshCouponState()
            }

            CouponUtils.State.UPDATE -> {
                // Only the coupon product's note shows the countdown.
                val index = vipAdapter.items.indexOfFirst { it.productTitle == CouponUtils.couponTitle }
                // The state goes as payload, so only that row is rebound on each tick, not the
                // whole list.
                if (index != -1) vipAdapter.notifyItemChanged(index, state)
            }

            CouponUtils.State.END -> {
                // On expiry the coupon is switched off; refreshCouponState also clears useCoupon
                // once isHasCoupon is false.
                viewModel.useCoupon = false
                VipAdapter.useAnim = false
                refreshCouponState()
            }
        }
    }

    private fun refreshCouponState() {
        // Coupon callbacks and list selection can arrive while the fragment has no view; then
        // nothing is touched.
        if (view == null) return
        viewModel.hasCoupon = couponUtils.isHasCoupon()
        // So useCoupon is not left on after the coupon is gone.
        if (!viewModel.hasCoupon) viewModel.useCoupon = false
        // The bar shows only with a held coupon and the coupon product selected.
        viewBind.coupons.visible(viewModel.hasCoupon && viewModel.selected?.productTitle == CouponUtils.couponTitle)
        // e.g. termsAmount 99 and discountAmount 20 give 满99减20元优惠券.
        viewBind.couponsPrice.text = "满${CouponUtils.termsAmount}减${CouponUtils.discountAmount}元优惠券"
        viewBind.couponsCheck.setImageResource(if (viewModel.useCoupon) R.drawable.ic_coupon_sel else R.drawable.ic_coupon_nor)
        vipAdapter.notifyDataSetChanged()
    }

    // Makes the coupon product the selected one, the way a tap on it in the list does.
    private fun selectCouponProduct() {
        val index = vipAdapter.items.indexOfFirst { it.productTitle == CouponUtils.couponTitle }
        if (index == -1) return
        val item = vipAdapter.items[index]
        // The old product's isDefaultCheck goes to "0" before the coupon product takes "1", so one
        // product stays marked.
        if (viewModel.selected != item) {
            viewModel.selected?.isDefaultCheck = "0"
            viewModel.selected = item
            item.isDefaultCheck = "1"
        }
        // The coupon is applied whenever it is held, even if the user had unticked it.
        viewModel.useCoupon = couponUtils.isHasCoupon()
        refreshCouponState()
    }

    private fun showGetCouponDialog() {
        val binding = DialogCouponGetBinding.inflate(LayoutInflater.from(mContext))
        // The first lambda gets the XPopup builder, the second the popup as receiver and the
        // inflated view.
        CenterPopup.show(mContext, binding.root, { configurePopup(this) }) { getCoupon(this, it) }
    }

    private fun showBuyCouponDialog() {
        val binding = DialogCouponBuyBinding.inflate(LayoutInflater.from(mContext))
        CenterPopup.show(mContext, binding.root, { configurePopup(this) }) { bindBuyCouponDialog(this, it) }
    }

    private fun getCoupon(popup: CenterPopup, view: View) {
        val binding = DialogCouponGetBinding.bind(view)
        binding.confirm.setOnClickListener {
            // Dismiss, then doGetCoupon, then selectCouponProduct, so the selection reads
            // isHasCoupon after the get.
            popup.dismiss()
            couponUtils.doGetCoupon()
            selectCouponProduct()
        }
        // Declining the coupon leaves the page.
        binding.dismiss.setOnClickListener { dismissGetCouponPopup(popup) }
    }

    private fun dismissGetCouponPopup(popup: CenterPopup) {
        popup.dismiss()
        activity?.finish()
    }

    private fun bindBuyCouponDialog(popup: CenterPopup, view: View) {
        val binding = DialogCouponBuyBinding.bind(view)
        binding.submit.setOnClickListener { onSucceedClick(popup) }
        // The buy offer shows once; after it the back button leaves.
        binding.dismiss.setOnClickListener { dismissBuyCouponPopup(popup) }
    }

    private fun dismissBuyCouponPopup(popup: CenterPopup) {
        // Only the popup closes; the page stays open.
        popup.dismiss()
    }

    // Buys the coupon product with the coupon applied.
    private fun onSucceedClick(popup: CenterPopup) {
        popup.dismiss()
        // Selecting first makes the coupon product and useCoupon the state onSubmitClick pays
        // with.
        selectCouponProduct()
        onSubmitClick()
    }

    private fun configurePopup(builder: XPopup.Builder) {
        // Neither an outside tap nor back closes these dialogs, so each ends through one of its
        // buttons.
        builder.dismissOnTouchOutside(false)
        builder.dismissOnBackPressed(false)
    }

    private fun bindBanner(imageView: ImageView, data: Any) {
        imageView.loads(data)
    }

    private fun inflateBinding(inflater: LayoutInflater): ItemCommentBinding {
        return ItemCommentBinding.inflate(inflater)
    }

    private fun updateItemMargins(lp: ViewGroup.MarginLayoutParams) {
        lp.bottomMargin = 10.dp
    }

    private fun bindComment(binding: ItemCommentBinding, i: Int, item: Triple<Int, String, String>) {
        // first is the avatar drawable, second the masked name, third the comment text.
        binding.avatar.setImageResource(item.first)
        binding.name.text = item.second
        binding.text.text = item.third
    }

    /**
     * The user comments are one fixed list shared by every instance.
     */
    companion object {
        // 会员评价（固定文案）
        private val comments = listOf(
            Triple(R.drawable.ic_avatar_def, "用户1***8", "照片说话的效果很自然，开通会员后生成速度也快了。"),
            Triple(R.drawable.ic_avatar_def, "用户5***2", "图生视频很好玩，积分够用，做了好多给家人看。"),
            Triple(R.drawable.ic_avatar_def, "用户3***6", "模板多，保存的作品清晰，永久会员很划算。")
        )
    }
}
