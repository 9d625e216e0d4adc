/*
 * Checks the update popup for an optional update and for a forced one. newerVersion runs in each
 * class's BeforeClass, so the server already reports version 9.9.9 when the app first reads its
 * info. install registers an activity for a URI scheme before each test, so the intent from
 * confirm can resolve. askUpdate opens the popup, and confirm taps it and returns the activity
 * that started.
 */
package com.weltetra.dreamface

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.blankj.utilcode.util.Utils
import com.weltetra.dreamface.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.Drive
import start.Launcher
import java.net.HttpURLConnection
import java.net.URL

/**
 * The update check of the Profile's version row against aiapi/getApp. The app reads the app info once
 * per start, so each policy has its own class (a JVM each): the stand-in is told the newer version
 * before the app starts.
 */
object UpdateCheck {
    /** Starts the stand-in and makes aiapi/getApp answer version 9.9.9 with [policy] (1 forced). */
    fun newerVersion(policy: Int) {
        // The back end must be up before it is told the version.
        Launcher.backend()
        // The popup expects version 9.9.9; OptionalUpdateTest passes policy 0 and ForcedUpdateTest
        // passes 1.
        val url = URL("${System.getProperty("dreamface.specialUrl")}test/appInfo?appVersion=9.9.9&updatePolicy=$policy")
        (url.openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            // Any status other than 200 fails the setup.
            assertEquals(200, responseCode)
            inputStream.readBytes()
        }
    }

    /** A page on the device that opens intents of [scheme] (a market app, or a browser). */
    fun install(scheme: String) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // One component per scheme; addActivityIfNotPresent keeps a repeated install from adding
        // it twice.
        val page = ComponentName("com.example.$scheme", "com.example.$scheme.Open")
        pm.addActivityIfNotPresent(page)
        // ACTION_VIEW with CATEGORY_DEFAULT and the scheme, so a VIEW intent on that scheme
        // resolves to this page.
        pm.addIntentFilterForActivity(page, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
        })
    }

    /** Main page → Me → version row: the update popup. */
    fun askUpdate(): Drive {
        // Each test gets a new Application, so utilcode is pointed at this one first.
        Utils.init(RuntimeEnvironment.getApplication())
        val d = Drive().start(MainActivity::class.java)
        // The privacy popup is confirmed only if it is showing.
        if (d.find("confirm") != null) d.click("confirm")
        d.wait(3000).click("Me").wait(1000).click("version").wait(1000)
        assertNotNull(d.dump(), d.find("升级提示"))
        // The message must name the version the server was told.
        assertEquals("有新的版本v9.9.9,是否更新版本~", (d.find("message") as android.widget.TextView).text.toString())
        return d
    }

    /** Taps the popup's confirm and returns what it started (before the Drive would pass it by). */
    fun confirm(d: Drive): Intent? {
        // The click goes straight to the view; the started activity is then read from the shadow.
        d.find("confirm")!!.performClick()
        // nextStartedActivity takes the next recorded start, or null if there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }
}

/** An optional update: the popup can be cancelled or closed with back; confirming opens the market. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OptionalUpdateTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = UpdateCheck.newerVersion(0)
    }

    @Before
    fun market() = UpdateCheck.install("market")

    @Test
    fun optionalUpdateOpensMarket() {
        val d = UpdateCheck.askUpdate()
        // Cancel closes the popup.
        d.click("cancel").wait(500)
        assertNull(d.find("升级提示"))
        // After reopening, back closes an optional update as well.
        d.click("version").wait(1000).back().wait(500)
        assertNull("back closes an optional update", d.find("升级提示"))
        d.click("version").wait(1000)
        val market = UpdateCheck.confirm(d)
        // The market URI carries the app's package id.
        assertEquals("market://details?id=com.weltetra.dreamface", market?.data.toString())
        assertEquals(Intent.ACTION_VIEW, market!!.action)
    }
}

/** A forced update: no cancel, back keeps it; with no market app, confirming opens the download page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForcedUpdateTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = UpdateCheck.newerVersion(1)
    }

    @Before
    fun browser() = UpdateCheck.install("https")

    @Test
    fun forcedUpdateOpensDownloadPage() {
        val d = UpdateCheck.askUpdate()
        // A forced update shows no cancel button.
        assertNull(d.find("cancel"))
        d.back().wait(500)
        assertNotNull("back keeps a forced update", d.find("升级提示"))
        // Only an https handler is installed in this class, so the started intent is the download
        // page.
        val page = UpdateCheck.confirm(d)
        assertEquals("https://android.myapp.com/myapp/detail.htm?apkName=com.weltetra.dreamface", page?.data.toString())
    }
}
