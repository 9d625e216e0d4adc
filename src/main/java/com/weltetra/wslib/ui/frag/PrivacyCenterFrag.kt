/*
 * Lists two privacy entries in a recycler; tapping the first opens a CommonAct screen, the second
 * a web page through WSUtils.
 */
package com.weltetra.wslib.ui.frag

import android.content.Context
import android.view.ViewGroup
import com.weltetra.wslib.Router
import com.weltetra.wslib.WSUtils
import com.weltetra.wslib.attach
import com.weltetra.wslib.databinding.FragRecyclerBinding
import com.weltetra.wslib.ui.BHQuickAdapter
import com.weltetra.wslib.ui.BViewHolder
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.CommonAct
import com.weltetra.wslib.widget.TitleView
import com.weltetra.wslib.widget.WActionBar
import com.blankj.utilcode.util.SizeUtils

@Router(event = "隐私中心", path = "")
class PrivacyCenterFrag : BaseFragment<FragRecyclerBinding>() {

    /**
     * The lazy adapter attaches itself to the recycler on first use, which is the submitList in
     * initView, so viewBind must already be bound. Rows are 60dp tall, and only position 1, the
     * last row, gets false for showLine.
     */
    private val adapter by lazy { BHQuickAdapter<String>(
        view = { context: Context ->
            TitleView(context).apply {
                setPadding(SizeUtils.dp2px(13F), 0, SizeUtils.dp2px(13F), 0)
                showIcon(false)
            }
        },
        layoutParams = { params: ViewGroup.MarginLayoutParams ->
            params.height = SizeUtils.dp2px(60F)
        },
        bindListener = { holder: BViewHolder, position: Int, item: String ->
            val view = holder.itemView as TitleView
            view.title(item)
            view.showLine(position != 1)
        }
    ).apply {
        attach(viewBind.recyclerView)
        setOnItemClickListener { _, _, position ->
            if (position == 0) CommonAct.start(-4)
            else
                WSUtils.toWeb(3)
        }
    } }

    override fun initView() {
        super.initView()
        viewBind.action.setStyle(WActionBar.Style.Black)
        viewBind.action.setTitle("隐私中心")
        // The click listener branches on position, so this order decides where each row leads.
        adapter.submitList(listOf("个人信息收集清单", "SDK共享清单"))
    }

}
