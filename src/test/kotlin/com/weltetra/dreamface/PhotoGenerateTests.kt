package com.weltetra.dreamface

import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import com.weltetra.dreamface.PhotoTest.Companion.device
import com.weltetra.dreamface.PhotoTest.Companion.loginAndPay
import com.weltetra.dreamface.PhotoTest.Companion.main
import com.weltetra.dreamface.PhotoTest.Companion.pick
import com.weltetra.dreamface.model.bean.TempType
import com.weltetra.dreamface.ui.EffectsGenerateFrag
import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.dreamface.ui.PictureDynamicFrag
import com.weltetra.dreamface.ui.PictureResultFrag
import com.weltetra.dreamface.ui.VideoResultFrag
import com.weltetra.wslib.net.StringCache
import com.weltetra.wslib.task.AppDatabase
import com.weltetra.wslib.task.TaskEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Drive
import start.Launcher
import java.io.File
import kotlin.math.abs

/**
 * The photo-based generation jobs, each from the main page with a photo picked on the device, behind the login + points
 * gate; a class (so a JVM) each, so that each starts as a fresh install: within a class the Room rows and the photo
 * history outlive a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: Robolectric's default 470dp leaves the song pager no room
abstract class PhotoGenerate {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()
    }

    lateinit var photo: File

    @Before
    fun fresh() {
        photo = device()
    }

    /** Lets time pass until [page] is on top (the task's delays and polls run on real time), then the finished row. */
    fun result(drive: Drive, page: Class<*>, maxMs: Long): TaskEntity {
        var left = maxMs
        while (left > 0 && !page.isInstance(runCatching { drive.page }.getOrNull())) { drive.wait(1000); left -= 1000 }
        assertTrue(drive.dump(), page.isInstance(drive.page))
        assertNull(drive.find("error"))
        val row = runBlocking { AppDatabase.instance().taskDao().getTasks() }.first()
        assertEquals(row.toString(), 2, row.status)
        assertEquals(photo.path, row.originalPath)
        assertTrue(row.outputPath!!, File(row.outputPath!!).length() > 0)
        return row
    }

    /** Image to video up to its task: a Video tab template → GenerateVideoFrag page 0, photo + its prompt, submitted past the points gate. */
    fun submitImageToVideo(phone: String): Drive {
        val drive = main().click("Video").wait(2000).click("樱花飘落").wait(1000).click("image")
        pick(drive.click("confirm"))
        drive.click("submit")
        loginAndPay(drive.wait(1500), phone)
        return drive.click("submit")
    }
}

class PhotoSingingVideoTest : PhotoGenerate() {
    /** Photo singing video: Home banner → photo picked → PictureDynamicFrag, a song template → photoToSong → VideoResultFrag. */
    @Test
    fun photoSingingVideo() {
        val drive = main().click("banner").click("confirm")
        pick(drive).wait(1500)
        assertTrue(drive.page is PictureDynamicFrag)
        // the template's preview → "use this template" → "create now?" → the points gate
        drive.wait(2000).click("生日快乐").wait(1000).click("confirm").wait(500).click("confirm").wait(1500)
        loginAndPay(drive, "13800002001")
        drive.click("submit").wait(1500)
        val row = result(drive, VideoResultFrag::class.java, 60000)
        assertEquals("picture_speech", row.code)
    }

}

class NoSongTagsTest : PhotoGenerate() {
    /** The server has no song tags (an empty list, as cached): the page opens with no song pages. */
    @Test
    fun noSongTags() {
        StringCache.put("p2Dynamic_temp_type", emptyList<TempType>())
        val drive = main().click("banner").click("confirm")
        pick(drive).wait(1500)
        assertTrue(drive.dump(), drive.page is PictureDynamicFrag)
        assertEquals(0, (drive.find("audio") as ViewPager2).adapter!!.itemCount)
    }
}

class SameEffectVideoTest : PhotoGenerate() {
    /** Same-effect video: a Home grid effect → photo picked → EffectsGenerateFrag, the template under the pager → photoToSong → VideoResultFrag. */
    @Test
    fun sameEffectVideo() {
        val drive = main().click("生日快乐").click("confirm")
        pick(drive).wait(1500)
        assertTrue(drive.dump(), drive.page is EffectsGenerateFrag)
        drive.click("submit").wait(1500)
        loginAndPay(drive, "13800002002")
        drive.click("submit").wait(1500)
        val row = result(drive, VideoResultFrag::class.java, 60000)
        assertEquals("picture_speech", row.code)
    }

}

class ImageToImageTest : PhotoGenerate() {
    /** Image to image: Picture tab banner → GeneratePictureFrag page 0, photo + prompt → photoToPhoto, a minute's wait, polled → PictureResultFrag. */
    @Test
    fun imageToImage() {
        val drive = main().click("Picture").wait(1000).click("banner").wait(1000).click("image")
        pick(drive.click("confirm"))
        drive.type("prompt", "油画风格的肖像").click("submit")
        loginAndPay(drive.wait(1500), "13800002003")
        drive.click("submit")
        val row = result(drive.wait(1500), PictureResultFrag::class.java, 90000)
        assertEquals("picture_picture", row.code)
        // the stand-in drew the uploaded photo under a light tint: its colour shows through
        val out = BitmapFactory.decodeFile(row.outputPath)
        val px = out.getPixel(out.width / 2, out.height / 3)
        assertTrue(Integer.toHexString(px), abs(Color.red(px) - 200) < 60 && abs(Color.green(px) - 120) < 60 && abs(Color.blue(px) - 90) < 60)
    }

}

class ImageToVideoTest : PhotoGenerate() {
    /** Image to video: a Video tab template → GenerateVideoFrag page 0, photo + its prompt → photoToVideo, polled → VideoResultFrag. */
    @Test
    fun imageToVideo() {
        val row = result(submitImageToVideo("13800002004").wait(1500), VideoResultFrag::class.java, 60000)
        assertEquals("picture_video", row.code)
    }
}

class LeftImageToVideoTest : PhotoGenerate() {
    /** Left while the task runs: it goes on in the background, and its result page doesn't open over the main page. */
    @Test
    fun leftWhileGenerating() {
        val drive = submitImageToVideo("13800002005").wait(1500).back().click("confirm").wait(1000)
        assertTrue(drive.dump(), drive.activity is MainActivity)
        var left = 60000
        fun newest() = runBlocking { AppDatabase.instance().taskDao().getTasks() }.first()
        while (left > 0 && newest().status < 2) { drive.wait(1000); left -= 1000 }
        assertEquals(2, newest().status)
        assertTrue(drive.dump(), drive.wait(1000).activity is MainActivity)
    }
}
