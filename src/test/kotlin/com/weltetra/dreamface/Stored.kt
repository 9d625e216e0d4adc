/*
 * Gives the result and profile tests direct control of the history. Rows are written straight into
 * the task table through the app's DAO, and me(), history() and page() walk the UI to the list
 * that shows them. fresh() deletes all rows and logs out, so it must run before rows are stored.
 * page() and item() read view holders, so they rely on the waits that let the list lay out.
 */
package com.weltetra.dreamface

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.wslib.task.AppDatabase
import com.weltetra.wslib.task.TaskEntity
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import start.Drive
import java.io.File

/** Task rows kept in Room through the app's own TaskDao, as a task stores them, and the history page that lists them. */
object Stored {
    /**
     * Looked up on each use, so it always follows AppDatabase.instance().
     */
    val dao get() = AppDatabase.instance().taskDao()

    /** Each test as a fresh user with no history (the database and the config outlive a test), on a phone whose shared storage is mounted. */
    fun fresh() {
        // Mounted shared storage lets the saves to Downloads and Pictures go through.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        Utils.init(RuntimeEnvironment.getApplication())
        Config.instance.logout()
        runBlocking { dao.deleteAll() }
    }

    /** A row as a task stores it; [at] ms later than now orders it first. */
    fun row(code: String, status: Int, output: File? = null, taskId: String = "t$code$status", at: Long = 0): Long =
        runBlocking { dao.insert(TaskEntity(taskId = taskId, code = code, prompt = "海边", status = status,
            outputPath = output?.absolutePath, createdAt = System.currentTimeMillis() + at)) }

    /** A 300×300 picture where the download puts results. */
    fun picture(): File = File(PathUtils.getInternalAppFilesPath(), "ai${System.nanoTime()}.jpg").apply {
        // Solid rgb(40, 120, 200), the colour ResultTest checks on screen.
        val bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 120, 200)) }
        // Quality 95 keeps the colour within a few steps of its value.
        outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }

    /** Main page → Me (its latest tasks in "recyclerView"). */
    fun me(): Drive {
        val d = Drive().start(MainActivity::class.java)
        // The privacy popup is confirmed only if it is showing.
        if (d.find("confirm") != null) d.click("confirm")
        // Waits 3 s for the main page, then 1 s for the Me tab.
        return d.wait(3000).click("Me").wait(1000)
    }

    /** Main page → Me → all history. */
    fun history(): Drive = me().click("all_history").wait(1000)

    /** The list of history page [p] (0 photo talking, 1 video, 2 pictures), shown. */
    fun page(d: Drive, p: Int): RecyclerView {
        val pager = d.find("view_pager") as ViewPager2
        pager.currentItem = p
        // Gives the page switch time to lay out before any view holder is read.
        d.wait(800)
        // The pager's first child is its inner RecyclerView, whose holder at position p is page p;
        // the !! fails if that page is not laid out.
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(p)!!
        // The list is found by the library's recyclerView id inside that page.
        return holder.itemView.findViewById(com.weltetra.wslib.R.id.recyclerView)
    }

    /** The rows the page's adapter holds (its item count also counts the empty view). */
    fun rows(list: RecyclerView): Int = (list.adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items.size

    /**
     * The !! fails if row i has not been laid out.
     */
    fun item(list: RecyclerView, i: Int): View = list.findViewHolderForAdapterPosition(i)!!.itemView
}
