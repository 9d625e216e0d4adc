/*
 * A menu screen that opens the collection-list detail screen for one of three categories. clickIds
 * lists the user, use and devices view ids that onClick handles. onClick maps them to collectType
 * 0, 1 and 2, the same key and values that CollectDetailsFrag reads through its @RouterArg field.
 */
package com.weltetra.wslib.ui.frag

import android.view.View
import com.weltetra.wslib.OnClick
import com.weltetra.wslib.R
import com.weltetra.wslib.Router
import com.weltetra.wslib.databinding.FragInfoCollectBinding
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.CommonAct
import com.weltetra.wslib.widget.WActionBar

@Router(event = "个人信息收集清单", path = "")
class InfoCollectFrag : BaseFragment<FragInfoCollectBinding>() {
    override fun clickIds(): IntArray {
        return intArrayOf(R.id.user, R.id.use, R.id.devices)
    }

    override fun initView() {
        super.initView()
        viewBind.action.setStyle(WActionBar.Style.Black)
    }

    @OnClick
    private fun onClick(v: View) {
        // Any id outside these three cases is ignored.
        when (v.id) {
            R.id.user -> {
                CommonAct.start(-5,
                    mapOf(
                        "collectType" to 0
                    )
                )
            }

            R.id.use -> {
                CommonAct.start(-5, mapOf("collectType" to 1)
                )
            }

            R.id.devices -> {
                CommonAct.start(-5, mapOf("collectType" to 2))
            }
        }
    }
}
