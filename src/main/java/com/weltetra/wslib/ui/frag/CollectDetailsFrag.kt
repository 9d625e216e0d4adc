/*
 * Shows one category of the personal-information collection list as an expandable list. The
 * collectType argument picks a title and a fixed list of CollectData, which initView submits to a
 * lazily built adapter. Each row binds a title and a body of label:text lines. selData holds the
 * single expanded row. The click listener moves selData and rebinds the old and new rows, so only
 * the selected row's body is visible.
 */
package com.weltetra.wslib.ui.frag

import android.view.View
import com.weltetra.wslib.Router
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.attach
import com.weltetra.wslib.databinding.FragCollectDetailsBinding
import com.weltetra.wslib.databinding.ItemCollectDetailsBinding
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.WActionBar
import com.blankj.utilcode.util.SpanUtils
import kotlin.Pair

@Router(event = "个人信息收集清单详情", path = "")
class CollectDetailsFrag : BaseFragment<FragCollectDetailsBinding>() {
    /**
     * One row: a title plus ordered label/text pairs for its body. As a data class it compares by
     * value, and the selection checks rely on that.
     */
    data class CollectData(
        val title: String,
        val content: List<Pair<String, String>>
    )

    @RouterArg
    private var collectType = 0
    /**
     * The currently expanded row, or null when every row is collapsed; at most one row is expanded
     * at a time.
     */
    private var selData: CollectData? = null
    /**
     * Built on first access from initView, so viewBind already exists when the adapter attaches
     * itself to the RecyclerView.
     */
    private val adapter: BVQuickAdapter<CollectData, ItemCollectDetailsBinding> by lazy {
        val adapter = BVQuickAdapter<CollectData, ItemCollectDetailsBinding>(
            { ItemCollectDetailsBinding.inflate(it) }
        ) { binding, _, item ->
            binding.item.title(item.title)
            val builder = SpanUtils.with(binding.info)
            for (i in item.content.indices) {
                val pair = item.content[i]
                val t = pair.first
                val c = pair.second
                builder.append("$t:$c")
                // Separators go only between pairs. With two pairs, i = 0 gets a break and i = 1
                // (size - 1) does not, so the text ends without a trailing break.
                if (i < item.content.size - 1) {
                    builder.append("\n")
                    // start a new line
                    builder.appendLine()
                }
            }
            builder.create()
            // The body is visible only for the row equal to selData. Every rebind re-evaluates
            // this, which is why clicks call notifyItemChanged instead of touching views directly.
            binding.info.visibility = if (item == selData) View.VISIBLE else View.GONE
        }
        adapter.attach(viewBind.recyclerView)
        // Tapping the expanded row collapses it, and tapping another row collapses the old one
        // first. Example: row 0 is open and row 2 is tapped. indexOf finds 0, row 0 is rebound
        // hidden, selData becomes row 2, and row 2 is rebound visible.
        adapter.setOnItemClickListener { adpt, _, position ->
            val item = adapter.getItem(position)
            if (selData == item) {
                selData = null
                adpt.notifyItemChanged(position)
                return@setOnItemClickListener
            }
            // The old row is located by value, so indexOf returns the first item equal to it.
            selData?.run {
                val index = adpt.items.indexOf(this)
                selData = null
                adpt.notifyItemChanged(index)
            }
            selData = item
            adpt.notifyItemChanged(position)
        }
        adapter
    }

    override fun initView() {
        super.initView()
        viewBind.action.setStyle(WActionBar.Style.Black)
        // Titles exist for 0, 1 and 2; any other value falls back to the usage-record title.
        viewBind.title.text = when (collectType) {
            0 -> "用户基本信息"
            1 -> "使用记录"
            2 -> "设备属性信息"
            else -> "使用记录"
        }
        val data: MutableList<CollectData> = when (collectType) {
            1 -> getUseData()
            2 -> getDevicesData()
            else -> getUserData()
        }
        adapter.submitList(data)
    }

    private fun getUserData(): MutableList<CollectData> {
        val data: MutableList<CollectData> = mutableListOf()
        data.add(CollectData("手机号", mutableListOf<Pair<String, String>>().apply {
            add(Pair("使用目的", "注册创建或绑定账号，完善网络身份标识"))
            add(Pair("使用场景", "注册/登录账号"))
        }))
        data.add(CollectData("第三方登录账号", mutableListOf<Pair<String, String>>().apply {
            add(Pair("使用目的", "利用第三方账号信息注册创建账号，完善网络身份标识"))
            add(Pair("使用场景", "注册/登录账号"))
        }))
        return data
    }

    private fun getUseData(): MutableList<CollectData> {
        val data: MutableList<CollectData> = mutableListOf()
        data.add(CollectData("订单信息", mutableListOf<Pair<String, String>>().apply {
            add(Pair("使用目的", "每次提交支付时生成订单供用户查看；若订单有疑问可根据订单信息联系客户咨询确定"))
            add(Pair("使用场景", "历史订单保存和展示，售后服务"))
        }))
        return data
    }

    /**
     * Seven entries with distinct titles, so no two rows compare equal and selecting by value
     * stays unambiguous.
     */
    private fun getDevicesData(): MutableList<CollectData> {
        val data: MutableList<CollectData> = mutableListOf()
        data.add(CollectData("硬件型号（Model）", mutableListOf<Pair<String, String>>().apply {
            add(Pair("使用目的", "适配不同机型，提高软件兼容性，保障功能稳定"))
            add(Pair("使用场景", "APP稳定运行"))
        }))
        data.add(CollectData("硬件厂商（Brand）", mutableListOf<Pair<String, String>>().apply {
            add(Pair("使用目的", "适配不同机型，提高软件兼容性，保障功能稳定"))
            add(Pair("使用场景", "APP稳定运行"))
        }))
        data.add(CollectData("操作系统版本", mutableListOf<Pair<String, String>>().apply {
            add(Pair("使用目的", "适配不同机型，提高软件兼容性，保障功能稳定"))
            add(Pair("使用场景", "APP稳定运行"))
        }))
        data.add(CollectData("OAID", mutableListOf<Pair<String, String>>().apply {
            add(Pair("使用目的", "进行安全校验，保障服务安全稳定，数据统计分析"))
            add(Pair("使用场景", "APP安全运行"))
        }))
        data.add(CollectData("AndroidID", mutableListOf<Pair<String, String>>().apply {
            add(Pair("使用目的", "进行安全校验，保障服务安全稳定，数据统计分析"))
            add(Pair("使用场景", "APP安全运行"))
        }))
        data.add(CollectData("MAC地址", mutableListOf<Pair<String, String>>().apply {
            add(Pair("使用目的", "进行安全校验，保障服务安全稳定，数据统计分析"))
            add(Pair("使用场景", "APP安全运行"))
        }))
        data.add(CollectData("IP地址", mutableListOf<Pair<String, String>>().apply {
            add(Pair("使用目的", "进行安全校验，保障服务安全稳定，数据统计分析"))
            add(Pair("使用场景", "APP安全运行"))
        }))
        return data
    }
}
