/*
 * Robolectric tests of the login page's three ways in: SMS, one-key and WeChat, each from a fresh
 * install. They check Config's login state, the masked phone shown on Me, and the LoginEvent
 * posted on EventBus. Clearing preferences before each test brings the privacy popup back, so
 * every test taps confirm before going from Me to the login page. Only the SMS test registers this
 * instance on EventBus.
 */
package com.weltetra.dreamface

import android.widget.TextView
import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.wslib.Bus
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()
    }

    /** A fresh install each test: the privacy popup shows again, and utilcode (inited once per JVM by a run-once task) tracks this test's app. */
    @Before
    fun firstInstall() {
        SPStaticUtils.clear()
        Utils.init(RuntimeEnvironment.getApplication())
        Config.instance.logout() // the config object outlives a test; a login of an earlier one is dropped
    }

    /**
     * Filled by onLogin only while this instance is registered. JUnit builds a new instance for
     * each test, so each test starts with an empty list.
     */
    private val events = mutableListOf<Bus.LoginEvent>()

    @Subscribe
    fun onLogin(e: Bus.LoginEvent) { events += e }

    /** Main page → "Me" → its login link opens LoginFrag. */
    private fun loginPage(): Drive =
        Drive().start(MainActivity::class.java).click("confirm").wait(3000).click("Me").wait(500).click("login").wait(1500)

    /** Back on the main page, logged in, "Me" shows the user's masked phone instead of the login prompt. */
    private fun assertLoggedIn(drive: Drive) {
        assertTrue(Config.instance.isLogin())
        assertTrue(Config.instance.userId()!!.isNotEmpty())
        // Compares the exact class, not a subclass.
        assertEquals(MainActivity::class.java, drive.activity.javaClass)
        val name = drive.find("name") as TextView
        // The mask is a 1, two digits, four stars and four digits, so 13812345678 shows as
        // 138****5678.
        assertTrue(drive.dump(), name.text.matches(Regex("1\\d\\d\\*{4}\\d{4}")))
    }

    /** rest/loginType enables all three ways: the WeChat and one-key buttons show beside the SMS form. */
    @Test
    fun loginTypesShowButtons() {
        val drive = loginPage()
        for (id in listOf("phone", "code", "send", "submit", "wechat", "onekey")) assertNotNull(drive.dump(), drive.find(id))
    }

    /** SMS: the code sent by rest/sendCode (read from the stand-in's output) logs the user in. */
    @Test
    fun smsLogin() {
        // Registered before the login so the event is not missed, and unregistered before the
        // final checks.
        EventBus.getDefault().register(this)
        val drive = loginPage().type("phone", "13812345678")
        val code = Member.code(Member.printed { drive.click("send").wait(1500) })
        // The send button's label changes once the code has been sent.
        assertTrue(drive.dump(), (drive.find("send") as TextView).text.startsWith("重新获取"))
        drive.type("code", code).click("agree").click("submit").wait(2500)
        // Exactly one login event, and it was successful.
        assertEquals(listOf(true), events.map { it.success })
        EventBus.getDefault().unregister(this)
        assertLoggedIn(drive)
    }

    /** Unticked agreement asks for it; a wrong code fails with the page's message and stays logged out. */
    @Test
    fun smsLoginRefused() {
        // Submitting before ticking the agreement shows the agreement prompt instead of sending a
        // request.
        val drive = loginPage().type("phone", "13812345678").type("code", "000000").click("submit")
        assertNotNull(drive.dump(), drive.find("已阅读并同意《用户协议》和《隐私政策》并理解相关条款内容"))
        // cancel closes the prompt. Ticking agree and submitting again sends the wrong code
        // 000000.
        drive.click("cancel").click("agree").click("submit").wait(1500)
        assertEquals("登录失败~", Drive.toast())
        assertTrue(!Config.instance.isLogin())
    }

    /** One-key: with a ready SIM the SDK's auth page opens; its login (terms ticked) hands a token to rest/OneClickLogin. */
    @Test
    fun oneKeyLogin() {
        // Launcher.sim runs before the page opens, so the one-key button leads to the SDK's page.
        Launcher.sim()
        val drive = loginPage().click("onekey").wait(1500)
        // Compared by simple name, because that activity class is not imported.
        assertEquals("OneKeyLoginActivity", drive.activity.javaClass.simpleName)
        drive.click("同意服务条款").click("本机号码一键登录").wait(3000)
        assertLoggedIn(drive)
    }

    /** WeChat without the WeChat app: the code's own hint shows. */
    @Test
    fun weChatNotInstalled() {
        // agree must be ticked first so the WeChat tap reaches the app check.
        val drive = loginPage().click("agree").click("wechat")
        assertEquals("未检测到微信应用，请安装微信后再试~", Drive.toast())
    }
}
