package com.weltetra.dreamface

import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.wslib.task.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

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
    fun freshApp() = Utils.init(RuntimeEnvironment.getApplication())

    /** Main page → Picture tab → banner → the text-to-image page of GeneratePictureFrag. */
    private fun textToImagePage(): Drive =
        Drive().start(MainActivity::class.java).apply { if (find("confirm") != null) click("confirm").wait(3000) }
            .click("Picture").wait(1000).click("banner").wait(1000).click("文生图").wait(500)

    /** The text of the latest toast (the app's toasts are custom views). */
    private fun toast(): String? {
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        return ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString(" ") }
    }

    /** A view of the pager's text page (page 1); page 0 has views of the same names. */
    private fun <T : View> onTextPage(drive: Drive, id: Int): T {
        val pages = (drive.find("view_pager") as ViewPager2).getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(id)
    }

    private fun submit(drive: Drive, prompt: String): Drive {
        onTextPage<EditText>(drive, R.id.prompt).setText(prompt)
        onTextPage<View>(drive, R.id.submit).performClick()
        return drive.wait(1500)
    }

    /** An empty prompt is refused with the app's warning, and no task is stored. */
    @Test
    fun emptyPromptIsRefused() {
        val drive = textToImagePage()
        val page = drive.activity
        val before = runBlocking { AppDatabase.instance().taskDao().getTasks() }.size
        submit(drive, "")
        assertEquals("请输入图片描述~", toast())
        assertSame(page, drive.activity)
        assertEquals(before, runBlocking { AppDatabase.instance().taskDao().getTasks() }.size)
    }
}
