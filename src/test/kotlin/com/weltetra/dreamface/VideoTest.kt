/*
 * Runs MainActivity through Drive against the local back-end and checks the ExoPlayer behind each
 * PlayerView on three screens: the template preview, the effect pager and the result page. Each
 * test first puts a grey face photo into PhotoResource's history, so Home skips the picker. It
 * then reads the player's state straight from the view tree: media uri, playback state, repeat
 * mode, playWhenReady and release. freshApp logs out before each test and forgetPhoto clears the
 * history after it, because Config.instance and the stored history both outlive a single test.
 */
package com.weltetra.dreamface

import android.graphics.Bitmap
import android.graphics.Color
import android.view.*
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.entity.LocalMedia
import com.weltetra.dreamface.model.PhotoResource
import com.weltetra.dreamface.ui.EffectsGenerateFrag
import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.dreamface.ui.PictureDynamicFrag
import com.weltetra.dreamface.ui.VideoResultFrag
import com.weltetra.wslib.net.StringCache
import com.weltetra.wslib.task.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as Robo
import org.robolectric.annotation.GraphicsMode
import start.Drive
import start.Launcher
import java.io.*

/** Videos on media3 ExoPlayer: the template preview, the effect pager and the result page, against the stand-in's MP4s. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Robo(qualifiers = "w360dp-h780dp") // a phone's screen: at Robolectric's default 470dp the template pager gets no height
class VideoTest {
    // Launcher.backend returns at once when dreamface.url is already set, so every test class in
    // one JVM shares a single back-end.
    companion object {
        @JvmStatic @BeforeClass fun backend() = Launcher.backend()
    }

    @Before fun freshApp() {
        // Robolectric makes a new Application for each test, so the utility library is bound to
        // this test's instance before PathUtils or StringCache are used.
        Utils.init(RuntimeEnvironment.getApplication())
        Config.instance.logout() // the config object outlives a test: each test logs in as its own user
    }

    /** The photo history outlives a test too; later tests expect a first install without one. */
    @After fun forgetPhoto() { PhotoResource.dynamicHistory.clear(); StringCache.put("dynamic_history", PhotoResource.dynamicHistory) }

    /** A face photo picked on an earlier visit (kept in the photo history), so Home opens the pages without the picker. */
    private fun pickedBefore() {
        val file = File(PathUtils.getInternalAppCachePath(), "face.png")
        // A 64×64 solid grey PNG is all a picked photo needs here; the PNG encoder ignores the
        // quality argument of 100.
        file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // path and realPath both point at the written file; addHistory adds it to dynamicHistory,
        // which forgetPhoto empties again after the test.
        PhotoResource.addHistory(LocalMedia.create().apply { id = 1; path = file.path; realPath = file.path; mimeType = "image/png" })
    }
    // The "confirm" dialog is clicked only when it is shown, followed by 3 s of waiting, so
    // callers get a Drive on Home either way.
    private fun main(): Drive = Drive().start(MainActivity::class.java).apply { if (find("confirm") != null) click("confirm").wait(3000) }
    // Both casts throw when the view is missing or holds another kind of player, which fails the
    // test at the lookup rather than later.
    private fun exo(view: View?) = (view as PlayerView).player as ExoPlayer
    // Gives the text "null" when no media item is set, so the endsWith checks below fail and print
    // that as their message.
    private fun uri(player: ExoPlayer) = player.currentMediaItem?.localConfiguration?.uri.toString()
    /** The player of the effect pager's page [position]. */
    private fun pagePlayer(drive: Drive, position: Int): ExoPlayer = (((drive.find("view_pager") as ViewPager2).getChildAt(0) as RecyclerView)
        .findViewHolderForAdapterPosition(position) as EffectsGenerateFrag.VodHolder).player.player

    /** Template preview on PictureDynamicFrag, then the effect pager: each plays its template's sample, looped, and is released with its page. */
    @Test
    fun templateVideosPlayAndAreReleased() {
        pickedBefore()
        // The banner leads to PictureDynamicFrag; the 2 s let its templates load from the
        // back-end.
        val drive = main().click("banner").wait(2000)
        assertTrue(drive.dump(), drive.page is PictureDynamicFrag)
        drive.click("生日快乐").wait(2000)
        val preview = exo(drive.find("player"))
        assertTrue(uri(preview), uri(preview).endsWith("/media/template/1/sample.mp4"))
        // The player's error, if any, is the failure message, so a sample that failed to load
        // shows why it is not STATE_READY.
        assertEquals(preview.playerError?.toString(), Player.STATE_READY, preview.playbackState)
        assertTrue(preview.isPlaying)
        assertEquals(Player.REPEAT_MODE_ONE, preview.repeatMode)
        // click already waits 300 ms, so the preview's player must be released within that time.
        drive.click("dismiss")
        assertTrue(preview.isReleased)
        // Back on Home, the second template opens the effect pager rather than a preview.
        drive.back().click("小幸运").wait(2500)
        assertTrue(drive.dump(), drive.page is EffectsGenerateFrag)
        // The holder for adapter position 1 must be the page opened by the click, since it is
        // required to play template 2's sample.
        val second = pagePlayer(drive, 1)
        assertTrue(uri(second), uri(second).endsWith("/media/template/2/sample.mp4"))
        assertTrue(second.isPlaying)
        (drive.find("view_pager") as ViewPager2).currentItem = 2
        // After moving to page 2, the page left behind must have stopped asking to play, and only
        // the new page plays.
        drive.wait(1500)
        val third = pagePlayer(drive, 2)
        assertFalse(second.playWhenReady)
        assertTrue(uri(third), uri(third).endsWith("/media/template/3/sample.mp4") && third.isPlaying)
        // Leaving the pager must release both page players, including the one that was already
        // paused.
        drive.back()
        assertTrue(second.isReleased && third.isReleased)
    }

    /** A made singing video plays on VideoResultFrag from its file; a tap pauses it and another resumes; leaving releases it. */
    @Test
    fun resultVideoPausesOnTapAndIsReleased() {
        pickedBefore()
        // The first submit comes before any login; Member.loginAndPay then logs in and pays, and
        // the second submit gets up to 30 s to make the video.
        val drive = main().click("生日快乐").wait(1500).click("submit").wait(1500)
        Member.loginAndPay(drive, "13800007777")
        drive.back().click("submit").wait(30000)
        assertTrue(drive.dump(), drive.page is VideoResultFrag)
        // The task table is read on the test thread through runBlocking; first() throws if no task
        // was stored.
        val row = runBlocking { AppDatabase.instance().taskDao().getTasks() }.first()
        assertEquals("picture_speech", row.code)
        val player = exo(drive.find("player"))
        // The file path is compared rather than the uri text, because the media item holds a file
        // uri of the task's output.
        assertEquals(File(row.outputPath!!).path, player.currentMediaItem?.localConfiguration?.uri?.path)
        assertTrue(player.playerError?.toString(), player.isPlaying)
        // A tap on the player view toggles playWhenReady: the first tap turns it off and the
        // second turns it back on.
        drive.click("player")
        assertFalse(player.playWhenReady)
        drive.click("player")
        assertTrue(player.playWhenReady)
        // 500 ms after back, the result page must have released its player.
        drive.back().wait(500)
        assertTrue(player.isReleased)
    }
}
