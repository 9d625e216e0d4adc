/*
 * Robolectric UI tests that start from the stored Me page, log in by SMS and check the profile and
 * account-exit flows by view id and text. The backend starts once per class, and Stored.fresh
 * resets state before each test. Each test uses its own phone number.
 */
package com.weltetra.dreamface

import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.wslib.ui.CommonAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Drive
import start.Launcher

/** The "Me" tab of a logged-in user: phone toggle, VIP state after a pull to refresh, log out and log off. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()
    }

    @Before
    fun fresh() = Stored.fresh()

    /**
     * Reads a view's text by id. The cast fails the test if the id is absent or the view is not a
     * TextView.
     */
    private fun text(d: Drive, id: String) = (d.find(id) as TextView).text.toString()

    /** Me → the name row → LoginFrag → SMS login → back on Me. */
    private fun loggedIn(phone: String): Drive {
        val d = Stored.me().click("name").wait(500)
        // On a visitor's Me page the name row opens the login page inside CommonAct. Asserting
        // this catches a tap that landed elsewhere.
        assertTrue(d.activity is CommonAct)
        Member.smsLogin(d, phone)
        d.wait(1500)
        assertTrue(d.activity is MainActivity)
        return d
    }

    /** The phone shows masked and toggles on a tap; a paid VIP shows after pulling to refresh (userInfo/getUserInfo). */
    @Test
    fun profileTogglesPhoneAndRefreshesVip() {
        val d = loggedIn("13800007003")
        // The masked form keeps the first three and last four digits, so 13800007003 shows as
        // 138****7003.
        assertEquals("138****7003", text(d, "name"))
        d.click("name")
        assertEquals("13800007003", text(d, "name"))
        assertEquals("立即开通", text(d, "open"))
        assertNull(d.find("score"))
        // With refresh = false, paying alone must leave the button unchanged. Only the pull to
        // refresh below reloads the VIP state.
        Member.payVip(d, refresh = false)
        assertEquals("立即开通", text(d, "open"))
        (d.find("smart") as SmartRefreshLayout).autoRefresh()
        d.wait(2500)
        assertEquals("查看特权", text(d, "open"))
        assertTrue(text(d, "score"), text(d, "score").matches(Regex("剩余积分:\\d+")))
        // The refresh keeps the unmasked state that the earlier tap set.
        assertEquals("13800007003", text(d, "name"))
    }

    /** Settings → log out (confirmed) and Settings → log off (confirmed): each leaves a visitor. */
    @Test
    fun logOutAndLogOff() {
        var d = loggedIn("13800007004")
        d.click("setting").click("logout").wait()
        assertEquals("确定要退出登录吗?", text(d, "message"))
        d.click("confirm").wait(1500)
        // Config holds the login state, and Me shows the visitor prompt again afterwards.
        assertFalse(Config.instance.isLogin())
        assertEquals("点击登录", text(d, "name"))
        // Logging in again with the same number is needed to reach log off.
        d = loggedIn("13800007004")
        d.click("setting").click("logoff").wait(500).click("submit").wait()
        assertEquals("注销账户后账户将不可用，确定注销账户吗？", text(d, "message"))
        d.click("confirm").wait(1500)
        assertFalse(Config.instance.isLogin())
        // Unlike log out, log off leaves a CommonAct page on top, and one back press returns to
        // Me.
        assertTrue(d.activity.toString(), d.activity is CommonAct)
        d.back().wait(500)
        assertEquals("点击登录", text(d, "name"))
    }
}
