/*
 * Checks a launch: the app's own Application class and the privacy popup, then accepting it to
 * reach the main page.
 */
package com.weltetra.dreamface

import com.weltetra.dreamface.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Drive
import start.Launcher

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()
    }

    /** A first launch goes through App to MainActivity, whose splash shows the privacy popup. */
    @Test
    fun firstLaunchShowsPrivacyPopup() {
        val drive = Drive().start(MainActivity::class.java)
        // The activity's application must be App itself.
        assertEquals(App::class.java, drive.activity.application.javaClass)
        // message_root must be on screen, with the dump as the failure message.
        assertNotNull(drive.dump(), drive.find("message_root"))
    }

    /** Accepting the policy logs in as a visitor at the back end and opens the main page with its four tabs. */
    @Test
    fun acceptingOpensMainPage() {
        // The 3 s wait gives the visitor login and the main page time to load.
        val drive = Drive().start(MainActivity::class.java).click("confirm").wait(3000)
        assertNotNull(drive.dump(), drive.find("menu"))
        assertNotNull(drive.dump(), drive.find("recyclerView"))
        // The Me tab is found by its label text.
        assertNotNull(drive.find("Me"))
    }
}
