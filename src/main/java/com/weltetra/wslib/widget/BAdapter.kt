/*
 * Shows each banner item as a full-size, center-cropped ImageView and hands that view and its item
 * to a caller-supplied callback for loading, so the adapter itself never decodes images; with no
 * callback set the view stays empty.
 */
package com.weltetra.wslib.widget

import android.view.ViewGroup
import android.widget.ImageView
import com.weltetra.wslib.ui.BViewHolder
import com.youth.banner.adapter.BannerAdapter

typealias DataBindView = (view: ImageView, data: Any) -> Unit

class BAdapter(list: List<Any>?, var dataBindView: DataBindView? = null) :
    BannerAdapter<Any, BViewHolder>(list) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BViewHolder(imageView)
    }

    override fun onBindView(holder: BViewHolder, data: Any, position: Int, size: Int) {
        // The cast holds because onCreateHolder builds every holder around an ImageView.
        val imageView = holder.itemView as ImageView
        dataBindView?.invoke(imageView, data)
    }

    companion object
}
