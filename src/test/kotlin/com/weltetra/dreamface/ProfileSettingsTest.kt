package com.weltetra.dreamface

import android.widget.CompoundButton
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.dreamface.ui.SettingFrag
import com.weltetra.wslib.AIGC
import com.weltetra.wslib.WSClient
import com.weltetra.wslib.ui.AgentwebAct
import com.weltetra.wslib.ui.CommonAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import start.Drive
import start.Launcher

/** The "Me" tab: profile, feedback, settings pages, report, privacy centre and the update check. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileSettingsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()
    }

    /**
     * WSClient.init runs once per JVM, but each test gets a new Application: point utilcodex's activity
     * list (ActivityUtils.getTopActivity, used to start pages) at this test's one, as a fresh process would.
     */
    @Before
    fun trackActivities() = Utils.init(RuntimeEnvironment.getApplication())

    private fun text(d: Drive, id: String) = (d.find(id) as TextView).text.toString()

    /** A visitor's profile (from userInfo/getUserInfo) shows no login and no VIP; the setting row opens SettingFrag. */
    @Test
    fun profileShowsVisitorAndOpensSettings() {
        val d = Stored.me()
        assertEquals(d.dump(), "点击登录", text(d, "name"))
        assertEquals("立即开通", text(d, "open"))
        assertNull(d.find("score"))
        d.click("setting").wait(500)
        assertTrue(d.activity.toString(), (d.activity as CommonAct).supportFragmentManager.fragments.any { it is SettingFrag })
        assertNull("a visitor cannot log out", d.find("logout"))
    }

    /** Feedback: empty text is refused with the code's message; the label, text and phone go to userInfo/feedback. */
    @Test
    fun feedbackIsSent() {
        val d = Stored.me().click("contact").wait(500)
        assertTrue(d.activity is CommonAct)
        d.click("submit")
        assertEquals("请输入反馈内容~", Drive.toast())
        d.click("产品bug").type("input", "Generation is slow").type("phone", "13800000000").click("submit").wait(1500)
        assertEquals("我们已收到您的反馈，感谢您的支持！", Drive.toast())
        assertEquals("产品bug：Generation is slow", Launcher.server.feedback().last()["feedbackContent"])
        assertTrue(d.activity is MainActivity)
    }

    /** Settings: about shows aboutUs from aiapi/getApp, the AI switch is kept, the user agreement opens its URL. */
    @Test
    fun settingsPages() {
        val d = Stored.me().click("setting").click("about").wait(1000)
        assertTrue(d.dump(), text(d, "html").contains("DreamFace 是一款"))
        d.back().click("preference")
        val switch = d.find("ai_switch") as CompoundButton
        assertEquals(!AIGC.hasAiMark, switch.isChecked)
        if (switch.isChecked) switch.performClick()
        switch.performClick()
        d.wait().click("同意")
        assertFalse("agreeing turns the watermark off", AIGC.hasAiMark)
        d.back().click("preference")
        assertTrue((d.find("ai_switch") as CompoundButton).isChecked)
        d.back().click("protocol").wait(1000)
        val config = d.activity.intent.getParcelableExtra<AgentwebAct.WebConfig>("config")!!
        assertEquals(java.net.URL(java.net.URL(System.getProperty("dreamface.url")), "/pages/user.html").toString(), config.url)
    }

    /** Report: pick a category and a tag, write text and phone; all of them go through userInfo/feedback. */
    @Test
    fun reportIsSent() {
        val d = Stored.me().click("setting").click("report").click("色情低俗").wait(500)
        assertEquals("举报理由：色情低俗", text(d, "reason"))
        d.type("input", "Bad picture").type("phone", "13800000000").click("submit")
        assertEquals("请选择举报标签~", Drive.toast())
        d.click("低俗").click("submit").wait(1500)
        assertEquals("已收到您的举报，我们会尽快处理~", Drive.toast())
        assertEquals("举报理由：色情低俗（低俗）\nBad picture", Launcher.server.feedback().last()["feedbackContent"])
        assertTrue((d.activity as CommonAct).supportFragmentManager.fragments.any { it is SettingFrag })
    }

    /** Privacy centre → personal-info list → user details, whose rows open on a tap. */
    @Test
    fun privacyCentreLists() {
        val d = Stored.me()
        WSClient.navigation(WSClient.NavHost.PRIVACY_CENTER)
        d.wait(500).click("个人信息收集清单").click("user").wait(500)
        assertEquals("用户基本信息", text(d, "title"))
        assertNull(d.find("info"))
        d.click("手机号")
        assertTrue(d.dump(), text(d, "info").endsWith("使用场景:注册/登录账号"))
    }

    /** The version row compares with aiapi/getApp's appVersion; the same version asks for no update. */
    @Test
    fun sameVersionNeedsNoUpdate() {
        val d = Stored.me()
        assertNotNull(d.dump(), d.find("V1.0.0 "))
        d.click("version").wait(1000)
        assertNull(d.dump(), d.find("升级提示"))
    }
}
