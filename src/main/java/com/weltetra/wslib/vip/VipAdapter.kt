/*
 * Binds a list of VipProduct items into a horizontal RecyclerView as fixed-width cells, and tracks
 * one selected product through the VipViewModel. There are two entry points: one builds cells from
 * the generated ItemVipBinding, the other builds them from a layout resource through BViewHolder.
 * Each binds the same fields and keeps the selection in item.isDefaultCheck. A full bind draws the
 * cell, and a bind that carries a non-empty payload only rewrites the coupon note with a
 * countdown. A click moves the "1" flag from the old item to the new one, then rebinds both rows.
 */
package com.weltetra.wslib.vip

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.wslib.CouponUtils
import com.weltetra.wslib.R
import com.weltetra.wslib.attach
import com.weltetra.wslib.trimDot
import com.weltetra.wslib.databinding.ItemVipBinding
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.ui.BHQuickAdapter
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BViewHolder
import com.weltetra.wslib.widget.NumberRollingView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.coorchice.library.SuperTextView

/**
 * Stateless apart from useAnim, so both adapters it builds share that one flag.
 */
object VipAdapter {

    /**
     * Passed to NumberRollingView.setContent on the coupon cell. A selection click resets it to
     * false, so the rebind that follows does not animate.
     */
    var useAnim = false

    //ui
    fun attach(
        recyclerView: RecyclerView,
        couponUtils: CouponUtils,
        viewModel: VipViewModel,
        layoutParams: (ViewGroup.MarginLayoutParams) -> Unit = { cellLayoutBinding(it) },
        itemState: (ItemVipBinding, Boolean) -> Unit = { vb, isSel -> setBindingItemState(vb, isSel) },
        itemSelect: () -> Unit = { returnUnit() }
    ): BVQuickAdapter<VipProduct, ItemVipBinding> {
        // Full binds go to bindBindingItem and payload binds go to bindBindingNoteList. The caller
        // can swap the sizing, the selected look and the after-click hook through the lambda
        // parameters.
        val adapter = BVQuickAdapter<VipProduct, ItemVipBinding>(
            { ItemVipBinding.inflate(it) },
            layoutParams,
            { vb, itemPosition, item, payload ->
                bindBindingNoteList(couponUtils, vb, itemPosition, item, payload)
            },
            { vb, itemPosition, item ->
                bindBindingItem(
                    itemState,
                    couponUtils,
                    viewModel,
                    vb,
                    itemPosition,
                    item
                )
            }
        )
        adapter.attach(
            recyclerView,
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        )
        adapter.setOnItemClickListener { v, view, itemPosition ->
            selectBindingItem(
                viewModel,
                itemSelect,
                v,
                view,
                itemPosition
            )
        }
        return adapter
    }

    /**
     * Same wiring as the binding overload, but the cells are inflated from resource and their
     * views are looked up by id. The default resource is 0.
     */
    fun attach(
        @LayoutRes resource: Int = 0,
        recyclerView: RecyclerView,
        couponUtils: CouponUtils,
        viewModel: VipViewModel,
        layoutParams: (ViewGroup.MarginLayoutParams) -> Unit = { cellLayoutBinding(it) },
        itemState: (BViewHolder, Boolean) -> Unit = { vh, isSel -> setHolderItemState(vh, isSel) },
        itemSelect: () -> Unit = { returnUnit() }
    ): BHQuickAdapter<VipProduct> {
        val adapter = BHQuickAdapter<VipProduct>(
            resource,
            layoutParams = layoutParams,
            payloadsListener = { holder, itemPosition, item, payload ->
                bindHolderNoteList(couponUtils, holder, itemPosition, item, payload)
            },
            bindListener = { holder, itemPosition, item ->
                bindHolderItem(
                    itemState,
                    couponUtils,
                    viewModel,
                    holder,
                    itemPosition,
                    item
                )
            }
        )
        adapter.attach(
            recyclerView,
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        )
        adapter.setOnItemClickListener { v, view, itemPosition ->
            selectHolderItem(
                viewModel,
                itemSelect,
                v,
                view,
                itemPosition
            )
        }
        return adapter
    }

    //ui

    //default
    private fun bindHolderItem(
        itemState: (BViewHolder, Boolean) -> Unit,
        couponUtils: CouponUtils,
        vm: VipViewModel,
        holder: BViewHolder,
        itemPosition: Int,
        item: VipProduct
    ) {
        holder.text(R.id.tag, item.productTag)
        // The tag shows only on the selected item (isDefaultCheck "1"), and only when productTag
        // is not blank. A rebind after a selection change therefore moves the tag to the new item.
        holder.visibility(R.id.tag, if (StringUtils.isSpace(item.productTag) || item.isDefaultCheck != "1") View.GONE else View.VISIBLE)
        holder.text(R.id.title, item.productTitle)
        holder.text(R.id.price, item.vipPrice.trimDot().toString())
        holder.text(R.id.anim_price, item.vipPrice.trimDot().toString())
        holder.text(R.id.note, item.productDesc)
        // Reset on every full bind, because bindCouponNote may have shrunk this view to 11.5 on a
        // payload bind.
        holder.textSize(R.id.note, 13)

        itemState(holder, item.isDefaultCheck == "1")
        when (item.productTitle) {
            CouponUtils.couponTitle -> {
                holder.visible(R.id.anim_price)
                // INVISIBLE rather than GONE, so the plain price keeps its space while the rolling
                // view shows the number.
                holder.invisible(R.id.price)
                holder.find<NumberRollingView>(R.id.anim_price) {
                    if (couponUtils.isHasCoupon()) {
                        // setContent receives the coupon price and the list price in an order that
                        // depends on useCoupon. For example, with vipPrice 30 and discountAmount
                        // 5, useCoupon true gives (25, 30) and false gives (30, 25). The exact
                        // text depends on how the subtraction result prints.
                        if (vm.useCoupon) {
                            it?.setContent(
                                (JUtils.toNumber(item.vipPrice.trimDot()) - CouponUtils.discountAmount).toString(),
                                item.vipPrice.trimDot(),
                                useAnim
                            )
                        } else {
                            it?.setContent(
                                item.vipPrice.trimDot(),
                                (JUtils.toNumber(item.vipPrice.trimDot()) - CouponUtils.discountAmount).toString(),
                                useAnim
                            )
                        }
                    } else {
                        it?.text = item.vipPrice.trimDot()
                    }
                    // Copies whatever text the rolling view holds right after setContent into the
                    // hidden plain price view.
                    holder.text(R.id.price, it?.text.toString())
                }
                holder.find<TextView>(R.id.original_price) {
                    // The coupon item shows a fixed label in place of a struck-through original
                    // price.
                    applyExpiredPriceStyle(it)
                }
            }

            else -> {
                holder.invisible(R.id.anim_price)
                holder.visible(R.id.price)
                holder.find<TextView>(R.id.original_price) {
                    applyOriginalPriceStyle(item, it)
                }
            }
        }
    }

    private fun selectHolderItem(
        vm: VipViewModel,
        itemSelect: () -> Unit,
        v: BaseQuickAdapter<VipProduct, *>,
        view: View,
        itemPosition: Int
    ) {
        // Clicking the item that is already selected does nothing: no flag changes, no rebind and
        // no itemSelect call.
        val item = v.getItem(itemPosition)
        if (vm.selected == item)
            return
        useAnim = false
        val oldPosition = vm.selected?.let {
            // indexOf gives -1 when the old selection is no longer in the list. apply keeps that
            // index as the result while it clears the old item's flag.
            v.items.indexOf(it).apply {
                it.isDefaultCheck = "0"
            }
        } ?: -1
        vm.selected = item
        vm.selected?.isDefaultCheck = "1"

        if (oldPosition != -1) {
            // Both rows are notified, so the old row loses its selected look and tag and the new
            // row gains them. The itemSelect hook runs after both are queued.
            v.notifyItemChanged(oldPosition)
        }
        v.notifyItemChanged(itemPosition)
        itemSelect()
    }
    //default

    //custom
    private fun bindBindingItem(
        itemState: (ItemVipBinding, Boolean) -> Unit,
        couponUtils: CouponUtils,
        vm: VipViewModel,
        vb: ItemVipBinding,
        itemPosition: Int,
        item: VipProduct
    ) {
        vb.tag.text = item.productTag
        vb.tag.visibility = if (StringUtils.isSpace(item.productTag) || item.isDefaultCheck != "1") View.GONE else View.VISIBLE
        vb.title.text = item.productTitle
        vb.price.text = item.vipPrice.trimDot().toString()
        vb.animPrice.text = item.vipPrice.trimDot().toString()
        vb.note.text = item.productDesc
        vb.note.textSize = 13f

        itemState(vb, item.isDefaultCheck == "1")
        when (item.productTitle) {
            CouponUtils.couponTitle -> {
                vb.animPrice.visibility = View.VISIBLE
                vb.price.visibility = View.INVISIBLE
                if (couponUtils.isHasCoupon()) {
                    if (vm.useCoupon) {
                        vb.animPrice.setContent(
                            (JUtils.toNumber(item.vipPrice.trimDot()) - CouponUtils.discountAmount).toString(),
                            item.vipPrice.trimDot(),
                            useAnim
                        )
                    } else {
                        vb.animPrice.setContent(
                            item.vipPrice.trimDot(),
                            (JUtils.toNumber(item.vipPrice.trimDot()) - CouponUtils.discountAmount).toString(),
                            useAnim
                        )
                    }
                } else {
                    vb.animPrice.text = item.vipPrice.trimDot()
                }
                // Computed here rather than read back from animPrice. With a coupon that is in use
                // it holds the discounted value; in every other case it holds the list price.
                vb.price.text = if (couponUtils.isHasCoupon() && vm.useCoupon) {
                    (JUtils.toNumber(item.vipPrice.trimDot()) - CouponUtils.discountAmount).toString()
                } else {
                    item.vipPrice.trimDot()
                }
                applyExpiredPriceStyle(vb.originalPrice)
            }

            else -> {
                vb.animPrice.visibility = View.INVISIBLE
                vb.price.visibility = View.VISIBLE
                // A recycled view may have been the coupon cell, so the strike-through style is
                // set again here.
                applyOriginalPriceStyle(item, vb.originalPrice)
            }
        }
    }

    private fun selectBindingItem(
        vm: VipViewModel,
        itemSelect: () -> Unit,
        v: BaseQuickAdapter<VipProduct, *>,
        view: View,
        itemPosition: Int
    ) {
        // Same selection logic as selectHolderItem, applied to the binding adapter.
        val item = v.getItem(itemPosition)
        if (vm.selected == item)
            return
        useAnim = false
        val oldPosition = vm.selected?.let {
            v.items.indexOf(it).apply {
                it.isDefaultCheck = "0"
            }
        } ?: -1
        vm.selected = item
        vm.selected?.isDefaultCheck = "1"

        if (oldPosition != -1) {
            v.notifyItemChanged(oldPosition)
        }
        v.notifyItemChanged(itemPosition)
        itemSelect()
    }
    //custom

    //note
    private fun bindHolderNoteList(
        couponUtils: CouponUtils,
        holder: BViewHolder,
        itemPosition: Int,
        item: VipProduct,
        payload: List<Any>
    ) {
        // An empty payload means no partial update. Only the coupon item reacts to a payload, and
        // every other item ignores it.
        if (payload.isEmpty()) {
            return
        } else {
            when (item.productTitle) {
                CouponUtils.couponTitle -> {
                    // The countdown pieces are read once per payload bind and handed to
                    // bindCouponNote.
                    val time = couponUtils.time()
                    holder.find<TextView>(R.id.note) {
                        bindCouponNote(couponUtils, time, item, it)
                    }
                }
            }
        }
    }

    /**
     * The binding counterpart of bindHolderNoteList; the note view comes straight from the
     * binding.
     */
    private fun bindBindingNoteList(
        couponUtils: CouponUtils,
        vb: ItemVipBinding,
        itemPosition: Int,
        item: VipProduct,
        payload: List<Any>
    ) {
        if (payload.isEmpty()) {
            return
        } else {
            when (item.productTitle) {
                CouponUtils.couponTitle -> {
                    val time = couponUtils.time()
                    bindCouponNote(couponUtils, time, item, vb.note)
                }
            }
        }
    }

    /**
     * Decides the note's size, padding and text from whether a coupon is held. While one is held,
     * time must have at least six entries.
     */
    private fun bindCouponNote(
        couponUtils: CouponUtils,
        time: Array<CharSequence>,
        item: VipProduct,
        note: TextView?
    ) {
        note?.apply {
            textSize = if (couponUtils.isHasCoupon()) 11.5f else 13f
            // Horizontal padding is 5dp with a coupon and 8dp without; top and bottom stay 0.
            setPadding(
                if (couponUtils.isHasCoupon()) SizeUtils.dp2px(5f) else SizeUtils.dp2px(8f), 0,
                if (couponUtils.isHasCoupon()) SizeUtils.dp2px(5f) else SizeUtils.dp2px(8f), 0
            )
            text = if (couponUtils.isHasCoupon()) {
                // Joins the entries in pairs with colons, then adds a fixed suffix. For example,
                // entries "0","1","2","3","4","5" give "01:23:45" followed by the suffix.
                with(time) {
                    "${this[0]}${this[1]}:${this[2]}${this[3]}:${this[4]}${this[5]}后失效"
                }
            } else {
                // Without a coupon, the description that the full bind set is put back.
                item.productDesc
            }
        }
    }
    //note

    //base
    private fun applyExpiredPriceStyle(it: TextView?) {
        // Clears every paint flag, which removes any strike-through a recycled view carried over
        // from applyOriginalPriceStyle.
        it?.paint?.flags = 0
        it?.text = "有效期永久"
        it?.textSize = 12f
    }

    private fun applyOriginalPriceStyle(
        item: VipProduct,
        it: TextView?
    ) {
        // Replaces all paint flags with strike-through alone, and shows the original price with a
        // yuan prefix.
        it?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        it?.text = "￥${item.originalPrice.trimDot()}"
        it?.textSize = 14f
    }

    /**
     * Worked example: on a 1080 px wide screen at density 3, dp2px(39f) is 117, so each cell is
     * (1080 - 117) / 3 = 321 px wide.
     */
    private fun cellLayoutBinding(glp: ViewGroup.MarginLayoutParams) {
        glp.apply {
            // Three cells across the screen width after subtracting SizeUtils.dp2px(39f). Integer
            // division drops any remainder.
            width = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(39f)) / 3
            // With 2.5dp on each side, two neighbouring cells sit 5dp apart.
            leftMargin = SizeUtils.dp2px(2.5f)
            rightMargin = SizeUtils.dp2px(2.5f)
        }
    }

    /**
     * The default itemSelect, so a click needs no callback.
     */
    private fun returnUnit() {
    }

    private fun setBindingItemState(vb: ItemVipBinding, isSel: Boolean) {
        vb.apply {
            // This variant hides selBg with INVISIBLE, so it keeps its space, while
            // setHolderItemState uses GONE.
            selBg.visibility = if (isSel) View.VISIBLE else View.INVISIBLE
            bg.g(isSel)
            // Given 0 when selected and 1dp in pixels when not.
            bg.i(if (isSel) 0f else SizeUtils.dp2px(1f).toFloat())
            // White when selected and black otherwise, so every rebind resets a recycled cell's
            // colour.
            note.setTextColor(if (isSel) Color.WHITE else Color.BLACK)
            note.g(isSel)
        }
    }

    /**
     * Does the same job as setBindingItemState through id lookups; the bg and note views must be
     * SuperTextView for find to hand them over.
     */
    private fun setHolderItemState(it: BViewHolder, isSel: Boolean) {
        it.apply {
            visibility(R.id.sel_bg, if (isSel) View.VISIBLE else View.GONE)
            find<SuperTextView>(R.id.bg) {
                applySelectedSuperState(isSel, it)
            }
            find<SuperTextView>(R.id.note) {
                applySelectedTextState(isSel, it)
            }
        }
    }

    private fun applySelectedSuperState(isSel: Boolean, view: SuperTextView?) {
        // Same 0 or 1dp rule as setBindingItemState, applied when the bg view is found.
        view?.g(isSel)
        view?.i(if (isSel) 0f else SizeUtils.dp2px(1f).toFloat())
    }

    private fun applySelectedTextState(
        isSel: Boolean,
        view: SuperTextView?
    ) {
        // White when selected and black otherwise, matching the binding variant.
        view?.setTextColor(if (isSel) Color.WHITE else Color.BLACK)
        view?.g(isSel)
    }
    //base
}
