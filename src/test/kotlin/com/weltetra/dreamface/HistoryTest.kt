/*
 * Robolectric tests of task history over rows written to Room before each test, against a backend
 * started once per class. The first test seeds three rows and follows them through the Me tab's
 * latest list and the three History pages. It checks tap and long-press behaviour and confirms the
 * result file and the row are removed together. The second test creates one task at the server and
 * one row with no task id. It then runs `TaskUtils.initTask` and checks how each row ends in Room
 * and on the visible page.
 */
package com.weltetra.dreamface

import start.Drive
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.dreamface.Stored.dao
import com.weltetra.dreamface.Stored.item
import com.weltetra.dreamface.Stored.page
import com.weltetra.dreamface.Stored.row
import com.weltetra.dreamface.model.SpecialUtils
import com.weltetra.dreamface.model.task.TaskUtils
import com.weltetra.dreamface.ui.HistoryFrag
import com.weltetra.dreamface.ui.PictureResultFrag
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Launcher
import java.io.File

/** History (nav 8) from rows kept in Room, and unfinished rows resumed as at the next start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Launcher.backend()
    }

    @Before
    fun fresh() = Stored.fresh()

    /** Profile's latest tasks and History's three pages by task code; tap opens the result or warns; long-press deletes. */
    @Test
    fun historyOpensWarnsAndDeletes() {
        val out = Stored.picture()
        // Three rows with statuses 1, 3 and 2; only the status-2 row is given the file `out`,
        // whose removal is checked after the delete.
        row("picture_speech", 1); row("words_video", 3, at = 1000); row("words_picture", 2, out)
        val d = Stored.me()
        val latest = d.find("recyclerView") as RecyclerView
        // The Me tab's latest list shows all three rows.
        assertEquals(3, Stored.rows(latest))
        item(latest, 0).performClick(); d.wait()
        assertEquals("任务处理失败~", Drive.toast())
        d.click("all_history").wait(1000)
        assertTrue(d.page is HistoryFrag)
        // Each History page holds the rows of one code. Page 0's single row is still loading, page
        // 1's shows an error, and page 2's opens a result.
        assertEquals(1, Stored.rows(page(d, 0)))
        assertTrue(item(page(d, 0), 0).findViewById<View>(R.id.load).isShown)
        val video = item(page(d, 1), 0)
        assertTrue(video.findViewById<View>(R.id.error).isShown)
        video.performClick(); d.wait()
        assertEquals("任务处理失败~", Drive.toast())
        assertTrue(d.page is HistoryFrag)
        item(page(d, 2), 0).performClick(); d.wait(1000)
        assertTrue(d.page is PictureResultFrag)
        d.back().wait(500)
        item(page(d, 2), 0).performLongClick(); d.wait()
        assertNotNull(d.dump(), d.find("删除后不可恢复，确定删除吗？"))
        d.click("confirm").wait(1000)
        assertEquals("已从记录中删除~", Drive.toast())
        // Deleting the row also deletes its output file on disk.
        assertFalse(out.exists())
        // Sorting the codes keeps the check independent of the DAO's newest-first order.
        assertEquals(listOf("picture_speech", "words_video"), runBlocking { dao.getTasks() }.map { it.code }.sorted())
        assertEquals(0, Stored.rows(page(d, 2)))
    }

    /** initTask (what App runs at start) polls a stand-in task to its result; a row with no task id fails. */
    @Test
    fun unfinishedTasksResume() {
        // Falls back to "visitor" when the user id is null or empty.
        val userId = Config.instance.userId().orEmpty().ifEmpty { "visitor" }
        val created = runBlocking {
            SpecialUtils.getApi().textToPicture("灯塔".toRequestBody(), "1080".toRequestBody(), "1440".toRequestBody(),
                "10010".toRequestBody(), userId.toRequestBody())
        }
        // The running row carries the real task id taken from the server's JSON reply, so polling
        // can find it.
        val running = row("words_picture", 1, taskId = JSONObject(created.data).getString("taskId"))
        // An empty task id gives polling nothing to look up.
        val lost = row("words_video", 0, taskId = "")
        val d = Stored.history()
        assertTrue(item(page(d, 2), 0).findViewById<View>(R.id.load).isShown)
        TaskUtils.initTask()
        // Waits 8000 ms so that polling can reach the result before the rows are read back.
        d.wait(8000)
        val done = runBlocking { dao.getById(running) }!!
        assertEquals(done.toString(), 2, done.status)
        assertTrue(done.outputPath!!, File(done.outputPath!!).length() > 0 && done.outputPath!!.endsWith(".jpg"))
        // The stored size equals the 1080×1440 requested when the task was created.
        assertEquals(1080 to 1440, done.width to done.height)
        // The row with no task id ends at status 3 with the error message set.
        assertEquals(3 to "任务状态异常~", runBlocking { dao.getById(lost) }!!.let { it.status to it.errorMessage })
        assertFalse("the page heard the task's listener", item(page(d, 2), 0).findViewById<View>(R.id.load).isShown)
    }
}
