/*
 * Supplies the shared steps that the photo tests build on, and checks the picking itself. device()
 * resets the install and leaves one photo in the media folder, main() opens the main page past the
 * privacy popup, pick() works the picker, and loginAndPay clears the gate. fresh() calls device()
 * before each test, so main() and pick() always see that state.
 */
package com.weltetra.dreamface

import android.graphics.Bitmap
import android.graphics.Color
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.utils.DoubleUtils
import com.weltetra.dreamface.model.PhotoResource
import com.weltetra.dreamface.ui.GeneratePictureFrag
import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.wslib.task.AppDatabase
import kotlinx.coroutines.runBlocking
import com.weltetra.dreamface.ui.PictureDynamicFrag
import org.junit.Assert.assertEquals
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
import start.MediaStoreStandIn
import java.io.File

/** Picking a photo from the device (the media store stand-in) where a screen asks for one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest {
    /**
     * Imported by PhotoGenerate's subclasses, which reuse these steps.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()

        /** A fresh install (no photo history, logged out) whose device holds one photo, a solid-colour JPEG. */
        fun device(): File {
            // Each test gets a new Application, so utilcode is pointed at this one first.
            Utils.init(RuntimeEnvironment.getApplication())
            // Clears every key stored through SPStaticUtils, so no earlier acceptance or login
            // survives.
            SPStaticUtils.clear()
            Config.instance.logout()
            // the sandbox keeps statics from test to test: the photo history, and the picker's last-open time
            // (a clock that starts again each test would read a first open as a double click)
            PhotoResource.dynamicHistory.clear()
            // Sets the private static by reflection; with -600, a clock that reads near 0 at the
            // first open is still about 600 ms past the last click.
            DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600L)
            // The folder sits in the app's cache dir; mkdirs does nothing when the folder already
            // exists.
            val dir = File(RuntimeEnvironment.getApplication().cacheDir, "DCIM").apply { mkdirs() }
            val photo = File(dir, "face.jpg")
            // 600×800 filled with rgb(200, 120, 90), the colour ImageToImageTest later looks for
            // in the output.
            val bmp = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 90)) }
            // Quality 100 keeps the solid colour close to its value after JPEG compression.
            photo.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            // MediaStoreStandIn.install is given the folder that holds face.jpg, the only file
            // written to it here.
            MediaStoreStandIn.install(dir)
            return photo
        }

        /**
         * Starts MainActivity, accepts the privacy popup and waits 3 s for the main page.
         */
        fun main() = Drive().start(MainActivity::class.java).click("confirm").wait(3000)

        /** In the picker a screen opened: allow media access, tick the one photo, complete. */
        fun pick(drive: Drive): Drive = drive.wait(500).permissions(true).wait(1500)
            .click("btnCheck").click("ps_tv_complete").wait(2000)

        /** The points gate's LoginFrag: SMS login (code read from the stand-in's output), then a VIP order paid at the stand-in. */
        fun loginAndPay(drive: Drive, phone: String) {
            // No toast is checked here; back leaves the VIP page so that the caller can tap submit
            // again.
            Member.smsLogin(drive, phone)
            Member.payVip(drive)
            drive.back()
        }
    }

    private lateinit var photo: File

    @Before
    fun fresh() {
        photo = device()
    }

    /** Home's banner with no photo yet: consent, media access asked and granted, the photo picked → kept in the history, photo step (nav 6). */
    @Test
    fun homeBannerPicksPhoto() {
        val drive = main().click("banner").click("confirm")
        pick(drive)
        assertTrue(drive.dump(), drive.page is PictureDynamicFrag)
        // single() fails if the history holds no entry or more than one; device() cleared it
        // before the test.
        val kept = PhotoResource.dynamicHistory.single()
        assertEquals(photo.path, kept.realPath)
        // availablePath must name a non-empty file, with the path as the failure message.
        assertTrue(kept.availablePath, File(kept.availablePath).length() > 0)
    }

    /** Refusing media access: the permission interceptor's message, and nothing is picked. */
    @Test
    fun refusedMediaAccessShowsMessage() {
        // permissions(false) refuses media access when the system asks.
        val drive = main().click("banner").click("confirm").wait(500).permissions(false).wait(1000)
        assertEquals("Photos and videos: Permission not granted. Please allow it in Settings.", Drive.toast())
        // The history stays empty, so nothing was picked.
        assertTrue(PhotoResource.dynamicHistory.isEmpty())
    }

    /** Image to image with no photo picked: the page's warning, no task stored, the gate not reached. */
    @Test
    fun imageToImageAsksForPhotoFirst() {
        // Submit is tapped with no image chosen.
        val drive = main().click("Picture").wait(1000).click("banner").wait(1000).click("submit")
        assertEquals("请先选择图片~", Drive.toast())
        assertTrue(drive.page is GeneratePictureFrag)
        // An empty task table shows that no job was started.
        assertTrue(runBlocking { AppDatabase.instance().taskDao().getTasks() }.isEmpty())
    }
}
