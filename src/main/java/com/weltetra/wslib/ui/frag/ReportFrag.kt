/*
 * Builds the report form for one category: the user picks up to four pictures in a three-column
 * grid, toggles tags in a horizontal strip, and fills in content and a phone number before
 * submitting. The category arrives in title, which both labels the page and selects the tag list
 * from ReportTitleFrag.titles. selSet is shared state: the tag adapter reads it to style cells,
 * its click listener edits it, and onClick checks and joins it. On submit the inputs are checked
 * in order, the keyboard is hidden, and one feedback request is sent; success closes the activity.
 */
package com.weltetra.wslib.ui.frag

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.wslib.OnClick
import com.weltetra.wslib.PhotoSelector
import com.weltetra.wslib.R
import com.weltetra.wslib.Router
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.inflate
import com.weltetra.wslib.toast
import com.weltetra.wslib.databinding.FragReportBinding
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.api.Api
import com.weltetra.wslib.net.get
import com.weltetra.wslib.ui.BViewHolder
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.CommonAct
import com.weltetra.wslib.widget.WActionBar
import com.weltetra.wslib.widget.helper.GapDecoration
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.coorchice.library.SuperTextView
import com.luck.picture.lib.entity.LocalMedia

@Router(event = "举报", path = "")
class ReportFrag : BaseFragment<FragReportBinding>() {
    /**
     * Filled from the route arguments; if it matches no category in ReportTitleFrag.titles, the
     * tag strip stays empty and submission always stops at the tag check.
     */
    @RouterArg
    private var title = ""

    // Items are either LocalMedia (a picked picture) or an Int placeholder for the "add" cell
    private val adapter by lazy {
        object : BaseQuickAdapter<Any, BViewHolder>() {
            /**
             * An Int item draws the add cell and a LocalMedia item draws its picture, so the item
             * type alone picks which view shows.
             */
            override fun onBindViewHolder(holder: BViewHolder, position: Int, item: Any?) {
                when (item) {
                    is Int -> {
                        holder.gone(R.id.pic).visible(R.id.add)
                    }

                    is LocalMedia -> {
                        holder.visible(R.id.pic).gone(R.id.add).image(R.id.pic, item.availablePath)
                    }

                    else -> {}
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BViewHolder {
                // The height argument is (screen width − 50dp) / 3; on a 1080px screen at density
                // 3 that is (1080 − 150) / 3 = 310px per cell.
                return BViewHolder(
                    context.inflate(
                        R.layout.item_add_pic,
                        -1,
                        (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(50f)) / 3
                    ) {
                        topMargin = SizeUtils.dp2px(5f)
                        marginStart = SizeUtils.dp2px(5f)
                        marginEnd = SizeUtils.dp2px(5f)
                        bottomMargin = SizeUtils.dp2px(5f)
                    })
            }
        }
    }
    private val picSelector by lazy { PhotoSelector(this) }
    /**
     * Holds the tapped tag strings; its iteration order is the ArraySet's internal order, not tap
     * order, so the joined tags follow that order.
     */
    private var selSet = ArraySet<String?>()

    /**
     * Only the submit button is routed to onClick.
     */
    override fun clickIds(): IntArray {
        return intArrayOf(R.id.submit)
    }

    override fun initView() {
        super.initView()
        viewBind.action.setStyle(WActionBar.Style.Black)
        viewBind.reason.text = "举报理由：$title"
        viewBind.recycler.layoutManager = GridLayoutManager(mContext, 3)
        viewBind.recycler.adapter = adapter
        // The grid starts with the single Int placeholder, so the add cell is the only item shown.
        adapter.add(0)
        // A tap on any cell, picture or add cell, reopens the gallery with a limit of 4, and the
        // result goes to submitPics.
        adapter.setOnItemClickListener { adapter, _, _ ->
            picSelector.setListener {
                submitPics(adapter, it)
            }.gallery(4, isDisplayCamera = true)
        }
        viewBind.recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        // Outer gaps are 15dp and inner gaps 5dp; with three tags the left gaps are 15, 5, 5 and
        // the right gaps are 5, 5, 15.
        viewBind.recyclerView.addItemDecoration(GapDecoration(0) { rect, i ->
            rect.left =
                if (i == 0) SizeUtils.dp2px(15f) else SizeUtils.dp2px(5f)
            rect.right =
                if (i == (viewBind.recyclerView.adapter as BaseQuickAdapter<*, *>).items.size - 1) SizeUtils.dp2px(15f) else SizeUtils.dp2px(
                    5f
                )
        })
        viewBind.recyclerView.adapter = object :
            BaseQuickAdapter<String, BViewHolder>() {
            override fun onBindViewHolder(holder: BViewHolder, position: Int, item: String?) {
                item?.let { tag ->
                    (holder.itemView as SuperTextView).run {
                        text = tag
                        // Selected and unselected tags get different argument pairs, so a rebind
                        // after a toggle is what changes their look.
                        if (selSet.contains(tag)) {
                            h(-5138)
                            i(SizeUtils.dp2px(1f).toFloat())
                        } else {
                            h(-723724)
                            i(0f)
                        }
                    }
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BViewHolder {
                // Cells are built in code, not inflated: 35dp tall, as wide as the text, with 10dp
                // side padding.
                return BViewHolder(SuperTextView(context).apply {
                    layoutParams =
                        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(35f))
                    setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    setTextColor(-14868188)
                    gravity = Gravity.CENTER
                    b = SizeUtils.dp2px(8f)
                    postInvalidate()
                    h(-723724)
                    i(0f)
                    i = -56254
                    postInvalidate()
                })
            }

        }.apply {
            // Toggles membership, then rebinds only the tapped cell so its style follows selSet.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position)
                if (selSet.contains(item)) {
                    selSet.remove(item)
                } else {
                    selSet.add(item)
                }
                adapter.notifyItemChanged(position)
            }
            // The first pair whose name equals title supplies the tags; no match gives an empty
            // strip.
            submitList(ReportTitleFrag.titles.firstOrNull { it.first == title }?.second ?: emptyList())
        }
        // Applied only when a shared button style has been set.
        CommonAct.commonButtonStyle?.invoke(viewBind.submit, -7)
    }

    /**
     * The selector's list is taken as the full selection, so it replaces the grid. A placeholder
     * is appended while under the limit: 3 pictures give 3 cells plus the add cell, and 4 give no
     * add cell.
     */
    private fun submitPics(adapter: BaseQuickAdapter<Any, *>, list: ArrayList<LocalMedia>) {
        val newList = ArrayList<Any>()
        newList.addAll(list)
        adapter.submitList(newList)
        if (list.size < 4) adapter.add(0)
    }

    /**
     * Checks run in order (content, phone, tags), and the first one that fails shows its toast and
     * stops the submission.
     */
    @OnClick
    private fun onClick(v: View) {
        if (viewBind.input.text.isNullOrEmpty()) return ToastUtils.showShort("请输入举报内容~")
        if (viewBind.phone.text.isNullOrEmpty()) return ToastUtils.showShort("请输入联系方式~")
        if (selSet.isEmpty()) return ToastUtils.showShort("请选择举报标签~")
        KeyboardUtils.hideSoftInput(activity)
        // The feedback call has only the phone and content fields, so the reason and its tags lead
        // the content, as the page shows them.
        RetrofitUtils.api(Api::class.java).feedback(viewBind.phone.text.toString(), "举报理由：$title（${selSet.joinToString("、")}）\n${viewBind.input.text}")
            .get<String>(
                this,
                error = { it.toast() },
                success = {
                    "已收到您的举报，我们会尽快处理~".toast()
                    activity?.finish()
                }
            )
    }
}
