/*
 * Robolectric tests that add a picture to the grids on the feedback and report pages. One test
 * picks a device photo through the gallery, and the other shoots one with the gallery's camera
 * tile. Both read the grid through its BaseQuickAdapter items rather than through the views.
 */
package com.weltetra.dreamface

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.wslib.ui.frag.OpinionFrag
import com.weltetra.wslib.ui.frag.ReportFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Drive
import start.Launcher
import java.io.File

/** Pictures on the feedback and report pages: picked from the device, or shot with the gallery's camera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraFeedbackTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()
    }

    /**
     * Set before every test. The feedback test expects its path back as the picked item's
     * realPath.
     */
    private lateinit var photo: File

    @Before
    fun fresh() {
        photo = PhotoTest.device()
    }

    /** The page's picture grid: the picked pictures, then the add tile (Int 0) while there is room. */
    private fun pictures(drive: Drive) = ((drive.find("recycler") as RecyclerView).adapter as BaseQuickAdapter<*, *>).items

    /** Feedback: the add tile opens the gallery, the picked photo fills the grid before the add tile, then the feedback is sent. */
    @Test
    fun feedbackWithPictureIsSent() {
        val drive = PhotoTest.main().click("Me").wait(1000).click("contact").wait(500)
        assertTrue(drive.page is OpinionFrag)
        PhotoTest.pick(drive.click("add"))
        val items = pictures(drive)
        // One photo plus the add tile gives 2 items. The dump is the message shown on failure.
        assertEquals(drive.dump(), 2, items.size)
        assertEquals(photo.path, (items[0] as LocalMedia).realPath)
        // The add tile, the Int 0, stays last while there is room for more pictures.
        assertEquals(0, items[1])
        drive.type("input", "Generation is slow").type("phone", "13800000000").click("submit").wait(1500)
        assertEquals("我们已收到您的反馈，感谢您的支持！", Drive.toast())
        // After sending, the page closes back to MainActivity.
        assertTrue(drive.activity is MainActivity)
    }

    /** Report: the gallery's shot tile asks for the camera, the camera takes a picture into the selector's sandbox, and it fills the grid. */
    @Test
    fun reportPictureShotWithCamera() {
        // Choosing a category under Me, settings and report opens ReportFrag.
        val drive = PhotoTest.main().click("Me").wait(1000).click("setting").click("report").click("色情低俗").wait(500)
        assertTrue(drive.page is ReportFrag)
        // Permissions are granted twice: once after add opens the gallery, and again for the
        // camera tile.
        drive.click("add").wait(500).permissions(true).wait(1500)
        drive.click("tvCamera").wait(500).permissions(true).wait(500).camera().wait(2000)
        // ps_tv_complete confirms the selection and hands the shot to the page.
        drive.click("ps_tv_complete").wait(2000)
        val items = pictures(drive)
        assertEquals(drive.dump(), 2, items.size)
        val shot = File((items[0] as LocalMedia).realPath)
        // The shot sits in the Sandbox folder under the app's files path. A non-empty file shows
        // that the camera wrote it.
        assertEquals(File(PathUtils.getInternalAppFilesPath(), "Sandbox"), shot.parentFile)
        assertTrue(shot.length() > 0)
    }
}
