/*
 * Plays the Android system's part around one app under Robolectric: an activity stack of
 * controllers, the passing of time, and the screen. wait moves the main looper's clock forward in
 * 50 ms slices and also sleeps in real time. After each slice, settle turns the activity starts
 * Robolectric recorded into new stack entries and pops finished activities, handing back their
 * results. System pages are held in systemPage until permissions or camera answers them. find,
 * click, type, dump and shot all read the window roots through roots, so dialogs and popups count
 * as much as the activity's own views.
 */
package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The system's part for running the app under Robolectric: keeps the activity stack (an activity the
 * app starts becomes the current screen, a finished one gives way to the one below, with its result),
 * lets time pass on the main looper and for background work, and finds, clicks, types into, shows and
 * draws what is on screen, dialogs and popups included. The launcher and the tests both drive the app
 * through it.
 */
class Drive {
    /**
     * The starting intent is kept because a finished activity's result is delivered against the
     * intent that started it.
     */
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent)

    /**
     * The last entry is the current screen; activity and page throw while the stack is empty, that
     * is, before start.
     */
    private val stack = mutableListOf<Entry>()

    /** The system page the app opened last (a permission request, the camera), which no activity here runs. */
    private var systemPage: Intent? = null

    val activity: Activity get() = stack.last().controller.get()

    /** The fragment on top of the current activity (the app's pages are fragments in CommonAct). */
    val page: Fragment get() = (activity as FragmentActivity).supportFragmentManager.fragments.last()

    /** Starts the app's activity [cls] as the launcher does, then lets [ms] pass. */
    fun start(cls: Class<out Activity>, ms: Long = 1500): Drive {
        val intent = Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), cls)
        // setup takes the new activity through create, start and resume to a visible window before
        // time passes.
        stack += Entry(Robolectric.buildActivity(cls, intent).setup(), intent)
        return wait(ms)
    }

    /** Lets [ms] pass: the main looper's clock and real time for network and database threads. */
    fun wait(ms: Long = 300): Drive {
        // Example: wait(120) runs slices of 50, 50 and 20 ms; wait(0) still runs one pass with no
        // sleep, so pending starts and finishes settle.
        var left = ms
        do {
            val slice = minOf(left, 50L)
            if (slice > 0) Thread.sleep(slice)
            // idleFor runs the main looper's delayed messages up to the new fake time; the sleep
            // above gives network and database threads the same time in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice))
            settle()
            left -= slice
        } while (left > 0)
        return this
    }

    private fun settle() {
        while (true) {
            // nextStartedActivity removes the intent it returns, so each recorded start is handled
            // once.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null && next.component == null) { systemPage = next; continue }  // the system's own pages (permissions, share…) aren't run here
            if (next?.component?.className == CAMERA) { systemPage = next; continue }  // the device's camera, which Robolectric has none of: camera() answers it
            if (next != null) {
                // For an activity-alias the alias's target class is built; if the lookup fails,
                // the component's own class name is used.
                val alias = runCatching { activity.packageManager.getActivityInfo(next.component!!, 0).targetActivity }.getOrNull()
                val cls = Class.forName(alias ?: next.component!!.className).asSubclass(Activity::class.java)
                // The activity underneath is paused and stopped, not destroyed, and stays on the
                // stack for the return.
                stack.last().controller.pause().stop()
                stack += Entry(Robolectric.buildActivity(cls, next).setup(), next)
                shadowOf(Looper.getMainLooper()).idle()
                continue
            }
            val top = stack.last()
            // The bottom activity is never popped, even when finishing, so activity always has an
            // entry to return.
            if (stack.size > 1 && (top.controller.get().isFinishing || top.controller.get().isDestroyed)) {
                val done = shadowOf(top.controller.get())
                // finish() only marks the activity as finishing; it is torn down here unless it is
                // already destroyed.
                if (!top.controller.get().isDestroyed) top.controller.pause().stop().destroy()
                stack.removeAt(stack.size - 1)
                // The result goes to the activity now on top, together with the intent that
                // started the finished one, so it reaches the request that opened it.
                shadowOf(activity).receiveResult(top.intent, done.resultCode, done.resultIntent)
                // restart and resume bring the uncovered activity back to the foreground before
                // the looper runs again.
                stack.last().controller.restart().resume()
                shadowOf(Looper.getMainLooper()).idle()
                continue
            }
            return
        }
    }

    /** The window roots of the current activity, the top one last: its decor, then its dialogs and popups. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // WindowManagerGlobal keeps every window root added in this process in mViews, in the
        // order they were added, so dialogs and popups come after their decor.
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        // Only shown roots whose context unwraps to the current activity are kept, which leaves
        // out windows of activities lower on the stack.
        val mine = views.filterIsInstance<View>().filter { it.isShown && owner(it) === activity }
        return mine.ifEmpty { listOf(activity.window.decorView) }
    }

    private fun owner(view: View): Activity? {
        var c = view.context
        // A dialog's context is often a ContextThemeWrapper around the activity; the loop unwraps
        // baseContext until it reaches an Activity or a plain context.
        while (c is android.content.ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * Depth-first, each parent before its children, so hits come in layout order.
     */
    private fun all(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    /**
     * An id whose top 8 bits are 0, such as one from View.generateViewId, has no resource entry
     * and gives null; lookups that fail give null too.
     */
    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null
        else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /**
     * The shown view whose id name, text or content description is [target], in the top-most window that
     * has one: one on screen first (a pager's other pages hold views of the same names), else the first.
     */
    fun find(target: String): View? {
        // Windows are searched top-most first, so a dialog's "confirm" wins over a view of that
        // name beneath it.
        for (root in roots().reversed()) {
            val hits = all(root).filter {
                it.isShown && (idName(it) == target || (it as? TextView)?.text?.toString() == target || it.contentDescription?.toString() == target)
            }
            // getGlobalVisibleRect is false for views off screen, such as a pager's neighbouring
            // pages, so an on-screen match is preferred.
            val hit = hits.firstOrNull { it.getGlobalVisibleRect(Rect()) } ?: hits.firstOrNull()
            if (hit != null) return hit
        }
        return null
    }

    fun click(target: String): Drive {
        var v: View = find(target) ?: error("nothing on screen is called or reads '$target'\n${dump()}")
        // A text often sits inside a clickable row; the click climbs to the nearest clickable
        // ancestor, or reaches the top view if none is clickable.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        return wait()
    }

    fun type(target: String, text: String): Drive {
        val v = find(target) as? EditText ?: error("no text field '$target' on screen")
        // Focus comes before the text, as a user's tap would give it.
        v.requestFocus()
        v.setText(text)
        return wait()
    }

    /** Answers the system's permission page the current screen opened, as the user would: grants or refuses all it asks. */
    fun permissions(grant: Boolean): Drive {
        // Only a pending permission request is answered; any other system page, or none at all,
        // ends the run with an error.
        val page = systemPage?.takeIf { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" } ?: error("no permission request open")
        val names = page.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Grants or refusals are recorded on the application, so later permission checks agree
        // with the result handed back.
        shadowOf(activity.application).run { if (grant) grantPermissions(*names) else denyPermissions(*names) }
        // One result code per requested name, all of them granted or all denied.
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        systemPage = null
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        return wait()
    }

    /**
     * Answers the camera page the current screen opened as the device's camera would: takes a picture (a
     * solid-colour JPEG) into the folder and file name its intent asks for, and hands its uri back.
     */
    fun camera(): Drive {
        val page = systemPage?.takeIf { it.component?.className == CAMERA } ?: error("no camera open")
        // The folder and file name come from the intent's extras when present, else the cache
        // directory and a name stamped with the time.
        val dir = File(page.getStringExtra("com.luck.lib.camerax.OutputPathDir") ?: activity.cacheDir.path).apply { mkdirs() }
        val file = File(dir, page.getStringExtra("com.luck.lib.camerax.CameraFileName") ?: "CAMERA_${System.currentTimeMillis()}.jpeg")
        val bmp = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(90, 140, 200)) }
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        systemPage = null
        // systemPage is cleared before the result is delivered, so a second call without a new
        // camera start errors.
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)))
        return wait()
    }

    fun back(): Drive {
        // onBackPressed lets the activity and its fragments decide; a finish it causes is handled
        // by the wait that follows.
        activity.onBackPressed()
        return wait()
    }

    /** The texts (or content descriptions) and id names on screen, a line each, top-most window last. */
    fun dump(): String = roots().joinToString("\n----\n") { root ->
        all(root).filter { it.isShown && (idName(it) != null || (it is TextView && it.text.isNotEmpty()) || it.contentDescription != null) }
            .joinToString("\n") { v ->
                val text = ((v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() } ?: v.contentDescription?.toString())?.let { " \"$it\"" } ?: ""
                "${v.javaClass.simpleName} ${idName(v) ?: "-"}$text"
            }
    }

    /** Draws the current activity's windows, dialogs and popups over it, into a PNG file. */
    fun shot(path: String): File {
        val decor = activity.window.decorView
        // Before layout the decor can be 0×0; the minimum of 1 keeps createBitmap from throwing.
        val bmp = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        for (root in roots()) {
            // Each root is drawn at its screen position, so a dialog lands over the decor where it
            // is shown.
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        val file = File(path).absoluteFile
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * toast creates a throwaway Drive only to use its view walk, which needs no activity or stack.
     */
    companion object {
        /** The camera activity that PictureSelector's camera module starts; it runs on CameraX over the device's camera. */
        const val CAMERA = "com.luck.lib.camerax.PictureCameraActivity"

        /** The latest toast's text, or the text of its own view (the app's toasts have a layout of their own). */
        fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
            ?: ShadowToast.getLatestToast()?.view?.let { v -> Drive().all(v).filterIsInstance<TextView>().map { it.text.toString() }.firstOrNull { it.isNotEmpty() } }
    }
}
