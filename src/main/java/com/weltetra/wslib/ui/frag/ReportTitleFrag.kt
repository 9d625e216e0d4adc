/*
 * Lists the report categories as titled rows. Tapping a row opens CommonAct with the category name
 * under "title" and closes this activity, so back does not return to the list. The titles table is
 * also read by ReportFrag, which takes the tags of the matching category from it.
 */
package com.weltetra.wslib.ui.frag

import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.databinding.FragRecyclerBinding
import com.weltetra.wslib.ui.BHQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.CommonAct
import com.weltetra.wslib.widget.TitleView
import com.weltetra.wslib.widget.WActionBar
import com.blankj.utilcode.util.SizeUtils

@Router(event = "举报标题", path = "")
class ReportTitleFrag : BaseFragment<FragRecyclerBinding>() {
    private val adapter by lazy {
        // Each row is a 60dp TitleView with 13dp side padding and no icon.
        BHQuickAdapter<Pair<String, List<String>>>(view = { context ->
            TitleView(context).apply {
                setPadding(SizeUtils.dp2px(13f), 0, SizeUtils.dp2px(13f), 0)
                showIcon(false)
            }
        }, layoutParams = {
            it.height = SizeUtils.dp2px(60f)
        }, bindListener = { holder, i, item ->
            (holder.itemView as TitleView).run {
                title(item.first)
                // Every row except the last shows a divider; with twelve categories, rows 0 to 10
                // have one.
                showLine(i != titles.size - 1)
            }
        }).apply {
            // The adapter is lazy, so this binding happens on first use in initView, after
            // viewBind is ready.
            attach(viewBind.recyclerView)
            setOnItemClickListener { adapter, _, position ->
                CommonAct.start(
                    -2,
                    mapOf("title" to adapter.getItem(position)!!.first)
                )
                activity?.finish()
            }
        }
    }

    override fun initView() {
        super.initView()
        viewBind.action.setTitle("投诉举报")
        viewBind.action.setStyle(WActionBar.Style.Black)
        adapter.submitList(titles)
    }

    /**
     * The list order is the display order. Names must stay distinct, because ReportFrag takes the
     * first pair whose name matches.
     */
    companion object {
        // Report categories, each with its selectable tags
        val titles =
            arrayListOf(
                "色情低俗" to listOf("色情", "低俗", "引导私下交易"),
                "政治敏感" to listOf("涉政不实信息", "涉政不当言论"),
                "造谣传谣" to listOf("疑似虚假实时", "疑似虚假知识"),
                "涉嫌诈骗" to listOf("杀猪盘", "刷单欺诈", "换脸合成", "养老欺诈"),
                "违法犯罪" to listOf("侮辱谩骂", "涉嫌非法集资", "危险行为"),
                "诱导互动、体验差等" to listOf("骗赞骗互动", "内容观感体验差", "内容虚假/不完整"),
                "违规卖货、假冒商品等" to listOf("虚假夸大宣传", "出售违禁品", "售卖假冒商品"),
                "疑似/教唆自残自杀" to listOf("疑似自杀", "教唆自杀"),
                "网暴他人、其他" to listOf("引人不适", "价值观导向不良", "网暴他人"),
                "未成年人不当行为" to listOf("危险行为", "未成年营销", "未成年医美"),
                "内容不适合未成年观看" to listOf("侵害未成年", "价值观导向不良", "儿童邪典"),
                "个人信息安全" to listOf("个人信息安全")
            )
    }
}
