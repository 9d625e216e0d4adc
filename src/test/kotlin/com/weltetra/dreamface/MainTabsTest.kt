/*
 * Robolectric tests of the main page once the privacy popup is accepted. They cover the remembered
 * acceptance, the two-step back key, and how the Home, Video and Picture tabs open their
 * templates. Each test re-points utilcode and clears preferences, so main() always meets the popup
 * and taps confirm. Tabs and templates are reached by clicking their visible text. Where a page
 * leaves Drive's reach, the test reads the next started intent from Robolectric's shadow
 * application instead.
 */
package com.weltetra.dreamface

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.weltetra.dreamface.ui.GeneratePictureFrag
import com.weltetra.dreamface.ui.GenerateVideoFrag
import com.weltetra.dreamface.ui.MainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.Drive
import start.Launcher

/** The main page's back key and its three template tabs, reached by accepting the privacy popup. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTabsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()
    }

    /**
     * Each test is a fresh install. The sandbox keeps static state from test to test, and the app's
     * task list runs Utils.init once per process, so utilcode is pointed at this test's App here.
     */
    @Before
    fun firstInstall() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPStaticUtils.clear()
    }

    /**
     * Starts MainActivity, accepts the popup and allows 3 s for the page to load.
     */
    private fun main() = Drive().start(MainActivity::class.java).click("confirm").wait(3000)

    /** The page shown on top: the CommonAct fragment a template opened. */

    /** Once accepted, the policy is not asked again: a second launch goes straight to the main page. */
    @Test
    fun secondLaunchSkipsPrivacyPopup() {
        main()
        // A second start in the same test keeps the stored acceptance, so message_root is absent
        // and the menu shows.
        val again = Drive().start(MainActivity::class.java).wait(3000)
        assertNull(again.dump(), again.find("message_root"))
        assertNotNull(again.dump(), again.find("menu"))
    }

    /** One back press only warns; a second within a second sends the app to the background, still alive. */
    @Test
    fun backTwiceMovesTaskToBack() {
        // The first back press only shows the toast, and the task is not moved.
        val drive = main().back()
        assertEquals("再按一次退出~", Drive.toast())
        assertFalse(shadowOf(drive.activity).isTaskMovedToBack)
        drive.back()
        // Only the second press moves the task to the back, and the activity is left running.
        assertTrue(shadowOf(drive.activity).isTaskMovedToBack)
        assertFalse(drive.activity.isFinishing)
    }

    /** Home lists the hot effects; with no photo yet, the banner or an effect asks consent to use a face photo, then opens the picker. */
    @Test
    fun homeEffectAsksForPhotoFirst() {
        val drive = main()
        assertNotNull(drive.dump(), drive.find("小幸运"))
        // While there is no photo, both the banner and an effect are gated by the consent dialog.
        drive.click("banner")
        assertNotNull(drive.dump(), drive.find("授权提示"))
        drive.click("cancel")
        // cancel dismisses the dialog without starting the picker.
        assertNull(drive.dump(), drive.find("授权提示"))
        drive.click("生日快乐")
        assertNotNull(drive.dump(), drive.find("授权提示"))
        drive.find("confirm")!!.performClick()
        // The picker opens; Drive cannot follow it further, as it then asks the system for media access.
        val next = shadowOf(drive.activity.application).peekNextStartedActivity()
        // peekNextStartedActivity reads the last started intent without consuming it, and its
        // class name is compared as a string.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", next?.component?.className)
    }

    /** The Video tab lists image-to-video templates; one opens the video page with its prompt filled in. */
    @Test
    fun videoTemplateOpensGenerateVideo() {
        // Allows 2 s for the tab's templates to load.
        val drive = main().click("Video").wait(2000)
        assertNotNull(drive.dump(), drive.find("海浪拍岸"))
        drive.click("樱花飘落").wait(1000)
        // A template opens its page as a fragment inside CommonAct, and drive.page is that
        // fragment.
        assertTrue(drive.activity is CommonAct)
        assertTrue(drive.page is GenerateVideoFrag)
        // The opened page shows the template's prompt text.
        assertNotNull(drive.dump(), drive.find("樱花树下，花瓣缓缓飘落，微风吹动发丝，电影感镜头"))
    }

    /** The Picture tab shows its categories and their templates; one opens the picture page with its prompt. */
    @Test
    fun pictureTemplateOpensGeneratePicture() {
        val drive = main().click("Picture").wait(2000)
        // Both the category names and the templates show on the tab.
        assertNotNull(drive.dump(), drive.find("写真"))
        assertNotNull(drive.dump(), drive.find("动漫"))
        drive.click("赛博城市").wait(1000)
        assertTrue(drive.activity is CommonAct)
        assertTrue(drive.page is GeneratePictureFrag)
        // The picture page is opened with the template's prompt filled in.
        assertNotNull(drive.dump(), drive.find("赛博朋克风格，霓虹灯，雨夜街道"))
    }
}
