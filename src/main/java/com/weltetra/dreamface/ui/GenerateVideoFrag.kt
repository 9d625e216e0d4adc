/*
 * Holds the two video-generation pages in a swipeable pager, with a titled indicator attached to
 * that pager. The adapter uses the position as the view type to inflate the photo or text layout.
 * When a page is bound, a matching helper is attached, and the routed prompt reaches only the
 * photo page at position 0.
 */
package com.weltetra.dreamface.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltetra.dreamface.databinding.FragGenerateVideoBinding
import com.weltetra.dreamface.databinding.PagePhotoVideoBinding
import com.weltetra.dreamface.databinding.PageTextVideoBinding
import com.weltetra.dreamface.ui.helper.PhotoVideoHelper
import com.weltetra.dreamface.ui.helper.TextVideoHelper
import com.weltetra.wslib.Router
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.line
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.RecyclerAdapter
import com.blankj.utilcode.util.BarUtils

@Router(event = "生成视频", path = "")
class GenerateVideoFrag : BaseFragment<FragGenerateVideoBinding>() {

    /**
     * Defaults to empty when routing gives no value; the text page's helper always gets an empty
     * string instead.
     */
    @RouterArg
    private var prompt: String = ""

    override fun initView() {
        super.initView()
        // With false, light mode is off and the status bar icons are drawn light.
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        // The titles follow page order, so the first labels the photo page and the second the text
        // page.
        viewBind.indicator.line(
            viewBind.viewPager,
            listOf("图生视频", "文生视频"),
            intArrayOf(Color.parseColor("#999999"), Color.parseColor("#00E684"), Color.parseColor("#546613")),
            textSize = 18f,
            minScale = 0.98f,
            adjustMode = false
        )
        object : RecyclerAdapter(2) {

            override fun getItemViewType(position: Int): Int {
                // Returning the position gives pages 0 and 1 different types, so each gets its own
                // layout.
                return position
            }

            override fun contentView(context: Context, viewType: Int): View {
                return if (viewType == 0) {
                    // No parent is passed here, so the XML root's layout parameters are lost and
                    // must be set afterwards.
                    PagePhotoVideoBinding.inflate(LayoutInflater.from(this@GenerateVideoFrag.mContext)).root
                } else {
                    PageTextVideoBinding.inflate(LayoutInflater.from(this@GenerateVideoFrag.mContext)).root
                }.also {
                    // Both dimensions are -1, which is MATCH_PARENT, so the page fills the pager.
                    it.layoutParams = ViewGroup.LayoutParams(-1, -1)
                }
            }

            override fun bindItemHolder(holder: SmartHolder, position: Int) {
                // Binding reuses the inflated view, so the position check must pick the same
                // layout chosen for that view type.
                holder.lazyHelper = (if (position == 0) {
                    PhotoVideoHelper(this@GenerateVideoFrag, PagePhotoVideoBinding.bind(holder.itemView), prompt)
                } else {
                    TextVideoHelper(this@GenerateVideoFrag, PageTextVideoBinding.bind(holder.itemView), "")
                })
            }

        }.bindViewPager(viewBind.viewPager)
    }

}
