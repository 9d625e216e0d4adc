/*
 * Checks the video and picture result pages opened from the history list, and saving their files.
 * Each test stores task rows with Stored.row, opens the history with Stored.history, selects a tab
 * with page() and taps an item. saveAsVip then clears the login and VIP gate that the first save
 * tap meets. fresh() empties the task table and logs out before each test, so the only rows
 * present are the ones the test writes.
 */
package com.weltetra.dreamface

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.content.Intent
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import com.blankj.utilcode.util.PathUtils
import com.weltetra.dreamface.Stored.item
import com.weltetra.dreamface.Stored.page
import com.weltetra.dreamface.Stored.row
import com.weltetra.dreamface.ui.VideoResultFrag
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import java.io.File
import java.net.URL

/** The result pages (nav 9, 10) opened from history rows, and saving their files behind the VIP gate. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()
    }

    @Before
    fun fresh() = Stored.fresh()

    /** Saving behind blockVip: the first tap leads to login and the VIP page; paid, back, tap again. */
    private fun saveAsVip(d: Drive, phone: String) {
        // As a visitor, this tap leads to the login page.
        d.click("save").wait(1000)
        Member.smsLogin(d, phone)
        // Logged in but not VIP, the user must land on VIPFrag; the failure message adds the
        // toast.
        assertTrue(d.dump() + " / " + Drive.toast(), d.page is com.weltetra.dreamface.ui.VIPFrag)
        Member.payVip(d)
        // Back from the VIP page to the result page, where save is tapped again as a VIP.
        d.back().wait(500).click("save").wait(1000)
    }

    /** A running task shows progress and can't be saved; a finished one is copied to Downloads. */
    @Test
    fun videoResultShowsProgressAndSaves() {
        // nanoTime makes the name unique, and the saved copy is later looked up by this same name.
        val mp4 = File(PathUtils.getInternalAppFilesPath(), "ai${System.nanoTime()}.mp4")
        // Real mp4 bytes, fetched from the test server.
        mp4.writeBytes(URL("${System.getProperty("dreamface.specialUrl")}media/template/1/sample.mp4").readBytes())
        // The running row (status 1) gets at=1000 so it sorts first at index 0; the finished row
        // with the file is at index 1.
        row("words_video", 1, at = 1000); row("words_video", 2, mp4)
        val d = Stored.history()
        // Page 1 is the video tab.
        item(page(d, 1), 0).performClick(); d.wait(1000)
        assertTrue(d.page is VideoResultFrag)
        // A running task shows the loading view.
        assertTrue(d.find("load")!!.isShown)
        d.click("save")
        assertEquals("任务进行中~", Drive.toast())
        d.back().wait(500)
        item(page(d, 1), 1).performClick(); d.wait(1000)
        // The finished task shows neither a loading view nor an error view.
        assertNull(d.find("load")); assertNull(d.find("error"))
        saveAsVip(d, "13800007001")
        assertEquals("已保存到相册~", Drive.toast())
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mp4.name)
        // The saved copy must match the source byte for byte.
        assertArrayEquals(mp4.readBytes(), saved.readBytes())
        val scan = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last()
        // The last broadcast must be a media scan of the saved file; comparing the pairs checks
        // the action and the path at once.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE to saved.path, scan.action to scan.data?.path)
    }

    /** Saved to Pictures with the visible AIGC mark, then without it; both carry the AIGC metadata. */
    @Test
    fun pictureResultSavesWithAndWithoutMark() {
        // A 300×300 rgb(40, 120, 200) JPEG.
        val out = Stored.picture()
        row("words_picture", 2, out)
        val d = Stored.history()
        item(page(d, 2), 0).performClick(); d.wait(1000)
        val image = d.find("image") as ImageView
        // More than 200 px each way shows the picture was laid out at size.
        assertTrue("the picture fills the page", image.width > 200 && image.height > 200)
        val shown = (image.drawable as BitmapDrawable).bitmap
        val c = shown.getPixel(shown.width / 2, shown.height / 2)
        // The centre pixel must be within 8 of rgb(40, 120, 200) on every channel, which allows
        // for JPEG: a red of 45 is 5 off and passes.
        assertTrue("the result is shown", listOf(Color.red(c) - 40, Color.green(c) - 120, Color.blue(c) - 200).all { it in -8..8 })
        val ai = d.find("ai")!!
        // The mark's left edge must be right of the picture's middle, and its bottom above it.
        assertTrue("the AI mark at the picture's top right", ai.left > image.left + image.width / 2 && ai.bottom < image.top + image.height / 2)
        saveAsVip(d, "13800007002")
        // As a VIP, the save tap opens a dialog whose submit shows this text; tapping it saves
        // with the mark.
        assertEquals("同意并继续", (d.find("submit") as TextView).text.toString())
        d.click("submit").wait(1500)
        assertEquals("已保存到相册~", Drive.toast())
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The marked copy keeps the result's own file name.
        val marked = File(pictures, out.name)
        // Saves again, this time flipping the dialog's ai_switch to leave the mark off.
        d.click("save").wait(500).click("ai_switch").click("submit").wait(1500)
        assertEquals("已保存到相册~", Drive.toast())
        // The unmarked copy is the one other file whose name ends with the result's name.
        val plain = pictures.listFiles()!!.single { it.name != out.name && it.name.endsWith(out.name) }
        val src = BitmapFactory.decodeFile(out.path)
        // Counts the sampled pixels whose red differs from the source by more than 8. Every second
        // pixel of the 300×300 area is sampled, which gives 150×150 = 22500 samples.
        fun changed(f: File) = BitmapFactory.decodeFile(f.path).let { b ->
            (0 until 300 step 2).sumOf { x -> (0 until 300 step 2).count { y -> Color.red(b.getPixel(x, y)) - Color.red(src.getPixel(x, y)) !in -8..8 } }
        }
        // More than 50 changed samples show that the mark was drawn.
        assertTrue("the mark is drawn", changed(marked) > 50)
        // Zero changed samples show the plain copy keeps the source's red everywhere sampled.
        assertEquals("no mark", 0, changed(plain))
        // Both copies carry an EXIF image description starting with AIGC{; the !! fails if it is
        // absent.
        for (f in listOf(marked, plain)) assertTrue(ExifInterface(f.path).getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION)!!.startsWith("AIGC{"))
    }
}
