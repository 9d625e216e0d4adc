/*
 * Robolectric tests of the generation pages. They cover a refused empty prompt, and text-to-video
 * and text-to-image runs that log in and pay, submit again, and then wait on Robolectric's clock
 * until the stored row reaches status 2 with an output file. Each test re-points utilcode, logs
 * out and starts a fresh process, so the first submit is made as a visitor and goes through
 * Member.loginAndPay before the second one. Results are checked both in the Room task table and on
 * the result page.
 */
package com.weltetra.dreamface

import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.dreamface.ui.VideoResultFrag
import com.weltetra.dreamface.ui.PictureResultFrag
import com.weltetra.wslib.task.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Before
import org.junit.BeforeClass
import com.blankj.utilcode.util.Utils
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Drive
import start.Launcher

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenerateTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()
    }

    /** The sandbox keeps static state between tests; utilcode is pointed at this test's App, as in MainTabsTest. */
    @Before
    fun freshApp() {
        Utils.init(RuntimeEnvironment.getApplication())
        Config.instance.logout() // the config object outlives a test: each test logs in as its own user
        Launcher.freshProcess()
    }

    /** Main page → Picture tab → banner → the text-to-image page of GeneratePictureFrag. */
    private fun textToImagePage(): Drive =
        Drive().start(MainActivity::class.java).apply { if (find("confirm") != null) click("confirm").wait(3000) }
            .click("Picture").wait(1000).click("banner").wait(1000).click("文生图").wait(500)

    /**
     * Types the prompt, submits, waits 1.5 s and returns the same Drive for chaining.
     */
    private fun submit(drive: Drive, prompt: String): Drive = drive.type("prompt", prompt).click("submit").wait(1500)

    /** An empty prompt is refused with the app's warning, and no task is stored. */
    @Test
    fun emptyPromptIsRefused() {
        val drive = textToImagePage()
        val page = drive.activity
        // Rows are counted before the submit, so rows left by earlier tests do not affect the
        // comparison.
        val before = runBlocking { AppDatabase.instance().taskDao().getTasks() }.size
        submit(drive, "")
        assertEquals("请输入图片描述~", Drive.toast())
        // assertSame shows that the very same activity is still on top, so no page was opened.
        assertSame(page, drive.activity)
        assertEquals(before, runBlocking { AppDatabase.instance().taskDao().getTasks() }.size)
    }

    /** Text to video: prompt, duration, ratio, submit → textToVideo, a minute's wait, polled until done, VideoResultFrag. */
    @Test
    fun textToVideoShowsResult() {
        val drive = Drive().start(MainActivity::class.java).apply { if (find("confirm") != null) click("confirm").wait(3000) }
            .click("Video").wait(2000).click("樱花飘落").wait(1000).click("文生视频").wait(500)
        // This first submit is made as a visitor. After loginAndPay, back returns to the video
        // page for the real submit.
        submit(drive, "海边的日落")
        Member.loginAndPay(drive, "13800005678")
        drive.back()
        // long_mode and square pick the duration and ratio before the second submit.
        drive.click("long_mode").click("square")
        // 75 s on the clock covers the minute's wait plus the polling that follows it.
        submit(drive, "海边的日落").wait(75000)
        // Robolectric's clock starts afresh each test, so created_at can't tell this test's row from an earlier one's
        val row = runBlocking { AppDatabase.instance().taskDao().getTasks() }.first { it.code == "words_video" }
        // Status 2 together with a non-empty output file shows that the result was fetched. The
        // row's text is the failure message.
        assertEquals(row.toString(), 2, row.status)
        assertTrue(row.outputPath!!, File(row.outputPath!!).length() > 0)
        assertTrue(drive.dump(), drive.page is VideoResultFrag)
        assertNull(drive.find("error"))
    }

    /** Text to image: prompt, style, ratio, submit → a Room row, polled until done, shown on PictureResultFrag. */
    @Test
    fun textToImageShowsResult() {
        val drive = textToImagePage()
        submit(drive, "一只在月光下的猫")
        Member.loginAndPay(drive, "13800001234")
        drive.back()
        drive.click("动漫").click("9:16")
        // An image needs no initial minute's wait, so 20 s covers the polling.
        submit(drive, "一只在月光下的猫").wait(20000)
        val row = runBlocking { AppDatabase.instance().taskDao().getTasks() }.first { it.code == "words_picture" }
        assertEquals(row.toString(), 2, row.status)
        // The stored prompt is the typed text with the style appended after a semicolon, so
        // 一只在月光下的猫 with style 动漫 is stored as 一只在月光下的猫;图片风格:动漫.
        assertEquals("一只在月光下的猫;图片风格:动漫", row.prompt)
        assertTrue(row.outputPath!!, File(row.outputPath!!).length() > 0)
        assertTrue(drive.dump(), drive.page is PictureResultFrag)
        assertNull(drive.find("error"))
    }
}
