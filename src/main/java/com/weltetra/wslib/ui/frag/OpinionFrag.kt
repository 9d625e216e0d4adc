/*
 * Lets the user write feedback with a contact number, pick one of four labels and choose up to six
 * pictures, then sends the text, led by the label, through the feedback API. The grid adapter
 * holds picked media plus an Int tile, and TextAdapter keeps the chosen label in selText, which
 * onClick reads when it builds the request. config must run in initView before either list is
 * used. On success a toast shows and the activity finishes; on error the response is toasted.
 */
package com.weltetra.wslib.ui.frag

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.weltetra.wslib.OnClick
import com.weltetra.wslib.PhotoSelector
import com.weltetra.wslib.R
import com.weltetra.wslib.Router
import com.weltetra.wslib.inflate
import com.weltetra.wslib.toast
import com.weltetra.wslib.databinding.FragOpinionBinding
import com.weltetra.wslib.net.ResponseWrapper
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.api.Api
import com.weltetra.wslib.net.get
import com.weltetra.wslib.ui.BViewHolder
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.CommonAct
import com.weltetra.wslib.widget.WActionBar
import com.weltetra.wslib.widget.helper.GapDecoration
import com.chad.library.adapter4.BaseQuickAdapter
import com.coorchice.library.SuperTextView
import com.luck.picture.lib.entity.LocalMedia

@Router(event = "意见反馈", path = "")
class OpinionFrag : BaseFragment<FragOpinionBinding>() {

    /**
     * Grid items are either LocalMedia from the gallery or an Int placeholder; the lazy adapter is
     * first built when config assigns it to the grid.
     */
    private val adapter by lazy { run {
        object : BaseQuickAdapter<Any, BViewHolder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BViewHolder {
                // Each tile's size is a third of the screen width less 50dp, e.g. a 1080px screen
                // at 3x density gives (1080 - 150) / 3 = 310px, with the 5dp margins below around
                // it.
                val view = context.inflate(R.layout.item_add_pic, -1, (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(50F)) / 3) {
                    apply {
                        topMargin = SizeUtils.dp2px(5F)
                        marginStart = SizeUtils.dp2px(5F)
                        marginEnd = SizeUtils.dp2px(5F)
                        bottomMargin = SizeUtils.dp2px(5F)
                    }
                }
                return BViewHolder(view)
            }

            override fun onBindViewHolder(holder: BViewHolder, position: Int, item: Any?) {
                if (item != null) {
                    when(item) {
                        // an Int item is the "add picture" tile
                        is Int -> {
                            holder.gone(R.id.pic).visible(R.id.add)
                        }
                        is LocalMedia -> {
                            item.let { holder.visible(R.id.pic).gone(R.id.add).image(R.id.pic, it.availablePath) }
                        }
                    }
                }
            }

        }
    } }

    /**
     * Any grid click opens the gallery, not only the add tile, and the picked media replace the
     * whole list rather than adding to it.
     */
    private fun onPicAddClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        picSelector.setListener { result ->
            val list = ArrayList<Any>()
            list.addAll(result)
            adapter.submitList(list)
            // keep the add tile while fewer than 6 pictures are picked
            if (result.size < 6) adapter.add(0)
        }.gallery(6)
    }

    /**
     * Shows a thank-you toast and closes the hosting activity; src is not read.
     */
    private fun onFeedbackSubmitted(src: String) {
        "我们已收到您的反馈，感谢您的支持！".toast()
        activity?.finish()
    }

    /**
     * On error the form stays open, so the user can send it again.
     */
    private fun onFeedbackResponse(response: ResponseWrapper) {
        response.toast()
    }

    private fun config() {
        viewBind.recycler.run {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = this@OpinionFrag.adapter
        }
        // Seeds the grid with the Int tile so the add slot shows before any picture is chosen.
        adapter.apply {
            add(0)
            setOnItemClickListener(::onPicAddClick)
        }
        viewBind.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // The first label gets 15dp on the left and the fourth 15dp on the right, 5dp
            // elsewhere; these gaps sum to 60dp, the same 60dp TextAdapter takes off the screen
            // width, so four labels fill one row.
            addItemDecoration(GapDecoration(0) { rect, position ->
                if (position == 0) rect.left = SizeUtils.dp2px(15F) else rect.left = SizeUtils.dp2px(5F)
                if (position == 3) rect.right = SizeUtils.dp2px(15F) else rect.right = SizeUtils.dp2px(5F)
            })
            adapter = TextAdapter().also {
                it.apply {
                    setOnItemClickListener { adapter, view, position ->
                        if (adapter.getItem(position) == selText)
                            return@setOnItemClickListener
                        // oldIndex is -1 on the first pick, since selText starts empty and matches
                        // no label; tapping the chosen label returns early, so once set a label
                        // can't be cleared.
                        val oldIndex = adapter.items.indexOf(selText)
                        selText = adapter.items[position] as String
                        adapter.notifyItemChanged(oldIndex)
                        adapter.notifyItemChanged(position)
                    }
                    submitList(listOf("功能建议", "产品bug", "吐槽", "其他"))
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        config()
        viewBind.action.setStyle(WActionBar.Style.Black)
        CommonAct.commonButtonStyle?.invoke(viewBind.submit, -7)
    }

    @OnClick
    private fun onClick(view: View) {
        // Checks stop at the first empty field, so each tap shows at most one toast.
        if (viewBind.input.text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入反馈内容~")
            return
        }
        if (viewBind.phone.text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入联系方式~")
            return
        }
        activity?.let { KeyboardUtils.hideSoftInput(it) }
        // The feedback call has only the phone and content fields, so a chosen label leads the
        // content. The pictures don't go with the request.
        val label = (viewBind.recyclerView.adapter as TextAdapter).selText
        // With the label "吐槽" and text "abc" the content sent is "吐槽：abc"; with no label it is
        // just the text.
        RetrofitUtils.api(Api::class.java).feedback(viewBind.phone.text.toString(), (if (label.isEmpty()) "" else "$label：") + viewBind.input.text).get(this, error = ::onFeedbackResponse, success = ::onFeedbackSubmitted)
    }

    private val picSelector by lazy { PhotoSelector(this) }

    /**
     * onBindViewHolder compares each item to selText, so whoever changes selText must notify both
     * affected rows.
     */
    class TextAdapter : BaseQuickAdapter<String, BViewHolder>() {
        var selText: String = ""
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BViewHolder {
            val view = SuperTextView(context)
            // With 3x density on a 1080px screen each label is (1080 - 180) / 4 = 225px wide and
            // 35dp high.
            view.layoutParams = ViewGroup.MarginLayoutParams((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(60F)) / 4, SizeUtils.dp2px(35F))
            view.textSize = 15F
            view.setTextColor(Color.BLACK)
            view.gravity = Gravity.CENTER
            view.b = SizeUtils.dp2px(5F)
            view.postInvalidate()
            view.h(Color.parseColor("#EEEEEE"))
            return BViewHolder(view)
        }

        override fun onBindViewHolder(holder: BViewHolder, position: Int, item: String?) {
            if (item == null) return
            val itemView = holder.itemView
            if (itemView is SuperTextView) {
                itemView.text = item
                // Both branches set the colors, so a recycled view never keeps a previous row's
                // selected look.
                if (selText == item) {
                    itemView.h(Color.parseColor("#FF2442"))
                    itemView.setTextColor(Color.WHITE)
                }
                else {
                    itemView.h(Color.parseColor("#EEEEEE"))
                    itemView.setTextColor(Color.BLACK)
                }
            }
        }
    }

    /**
     * Only the submit button's id is returned; onClick does not check which view it gets.
     */
    override fun clickIds(): IntArray {
        return intArrayOf(R.id.submit)
    }
}
