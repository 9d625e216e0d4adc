package com.weltetra.dreamface

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.wslib.PayUtils
import com.weltetra.wslib.net.StringCache
import com.weltetra.wslib.ui.CommonAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import start.Drive
import start.Launcher

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()
    }

    /**
     * Me > VIP lists the products (month preselected) and pay methods (WeChat preselected). Leaving as a
     * non-VIP offers a coupon, which applies to the lifetime product. Paying asks for the agreement, then
     * a login (SMS), after which the order is made: WeChat is missing here, so its notice shows. Once the
     * test has paid the order at the stand-in and WeChat has handed back the result, the app's check
     * succeeds and Me shows the VIP and its points.
     */
    @Test
    fun buyVip() {
        val drive = Drive().start(MainActivity::class.java).click("confirm").wait(3000).click("Me").click("vip").wait(2000)
        assertTrue(drive.activity is CommonAct)
        for (title in listOf("周会员", "月会员", "年会员")) assertNotNull(drive.dump(), drive.find(title))
        assertEquals(4, (drive.find("recyclerView") as RecyclerView).adapter!!.itemCount) // the "2" coupon product is hidden
        val month = drive.find("月会员")!!.parent as View
        assertEquals(View.VISIBLE, month.findViewById<View>(com.weltetra.wslib.R.id.sel_bg).visibility)
        assertTrue("WeChat Pay preselected", (drive.find("pay_type") as ViewGroup).getChildAt(0).isSelected)

        drive.back().click("Get coupon").wait(500)
        assertNotNull(drive.dump(), drive.find("满200减100元优惠券"))

        drive.click("submit")
        assertTrue(drive.dump(), (drive.find("message") as TextView).text.contains("《会员服务协议》"))
        drive.click("confirm").wait(1000).type("phone", "13800138000")
        val sms = Member.printed { drive.click("send").wait(1000) }
        val code = Member.code(sms)
        val orders = Member.printed { drive.type("code", code).click("agree").click("submit").wait(2500) }
        assertEquals("未检测到微信应用，请安装微信后再试~", Drive.toast())
        val order = Regex("\\[order\\] (\\S+) .*: (\\S+) by wx").find(orders)!!.groupValues
        assertEquals("df_vip_forever_coupon", order[2])
        Member.payOrder(order[1])

        // WeChat hands the result back to the app's pay entry page, as it does after paying.
        val app = RuntimeEnvironment.getApplication()
        val result = Bundle().apply {
            PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "com.weltetra.wslib.wxapi.WXPayEntryActivity"
            content = "weixin://sendresp?appid=pay"
            bundle = result
        })
        drive.wait(3000)
        assertEquals("充值成功~", Drive.toast())
        assertTrue(drive.dump(), drive.activity is MainActivity)
        assertNotNull(drive.dump(), drive.find("查看特权"))
        assertNotNull(drive.dump(), drive.find("剩余积分:20000"))
    }
}

/** Pay methods on a fresh install: a class (so a JVM) of its own, as buyVip leaves a paid member and agreed privacy behind. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayMethodsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()
    }

    /** The pay methods (as cached from the server) mark WeChat unavailable: its row is hidden, and the Alipay row can be tapped. */
    @Test
    fun wechatUnavailableLeavesAlipay() {
        val drive = Drive().start(MainActivity::class.java).click("confirm").wait(3000)
        StringCache.put("pay_method", listOf(PayUtils.PayMethod(10049, "1", "微信支付", "1", "wx", 1),
            PayUtils.PayMethod(10049, "0", "支付宝支付", "0", "zfb", 2)), StringCache.LIVE)
        val rows = drive.click("Me").click("vip").wait(2000).find("pay_type") as ViewGroup
        assertEquals(View.GONE, rows.getChildAt(0).visibility)
        assertTrue(rows.getChildAt(1).isShown && rows.getChildAt(1).isEnabled)
    }
}
