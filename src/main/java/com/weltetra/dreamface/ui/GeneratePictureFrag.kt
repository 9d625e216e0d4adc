/*
 * Shows two image-generation pages in a swipeable pager, with a titled indicator bound to the same
 * pager. A local adapter picks each page's layout by position. Binding then attaches a helper, and
 * only the photo page at position 0 receives the routed prompt.
 */
package com.weltetra.dreamface.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltetra.dreamface.databinding.FragGenerateVideoBinding
import com.weltetra.dreamface.databinding.PagePhotoPictureBinding
import com.weltetra.dreamface.databinding.PageTextPictureBinding
import com.weltetra.dreamface.ui.helper.PhotoPictureHelper
import com.weltetra.dreamface.ui.helper.TextPhotoHelper
import com.weltetra.wslib.Router
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.line
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.RecyclerAdapter
import com.blankj.utilcode.util.BarUtils

@Router(event = "生成图片", path = "")
class GeneratePictureFrag : BaseFragment<FragGenerateVideoBinding>() {

    /**
     * Stays empty unless routing supplies a value, and that value goes only to the first page's
     * helper.
     */
    @RouterArg
    private var prompt: String = ""

    override fun initView() {
        super.initView()
        // Passing false turns light mode off, so the status bar icons are drawn light.
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        // The title order must match the page positions used by the adapter below.
        viewBind.indicator.line(
            viewBind.viewPager,
            listOf("图生图", "文生图"),
            intArrayOf(Color.parseColor("#999999"), Color.parseColor("#00E684"), Color.parseColor("#546613")),
            textSize = 18f,
            minScale = 0.98f,
            adjustMode = false
        )
        object : RecyclerAdapter(2) {

            override fun getItemViewType(position: Int): Int {
                // Each page gets its own view type, 0 or 1, which contentView uses to choose the
                // layout.
                return position
            }

            override fun contentView(context: Context, viewType: Int): View {
                return if (viewType == 0) {
                    // Inflating without a parent drops the root's XML layout parameters, so they
                    // are set below.
                    PagePhotoPictureBinding.inflate(LayoutInflater.from(this@GeneratePictureFrag.mContext)).root
                } else {
                    PageTextPictureBinding.inflate(LayoutInflater.from(this@GeneratePictureFrag.mContext)).root
                }.also {
                    // -1 is MATCH_PARENT for both sizes, so each page fills the pager.
                    it.layoutParams = ViewGroup.LayoutParams(-1, -1)
                }
            }

            override fun bindItemHolder(holder: SmartHolder, position: Int) {
                // The position test must agree with the view-type test above, or bind would
                // receive the other page's layout.
                holder.lazyHelper = (if (position == 0) {
                    PhotoPictureHelper(this@GeneratePictureFrag, PagePhotoPictureBinding.bind(holder.itemView), prompt)
                } else {
                    TextPhotoHelper(this@GeneratePictureFrag, PageTextPictureBinding.bind(holder.itemView), "")
                })
            }

        }.bindViewPager(viewBind.viewPager)
    }

}
