package start

import android.content.Context
import android.telephony.TelephonyManager
import com.weltetra.dreamface.App
import com.weltetra.dreamface.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendServer
import java.io.File

/**
 * The app's start here: the back-end stand-in on a free local port, then com.weltetra.dreamface.App and
 * MainActivity under Robolectric on a device with a SIM, driven by the steps in the file (or FIFO) that -Dsteps names, one a line:
 *   click <id name or text> | type <id name> <text> | back | wait <ms> | shot <file.png> | dump | toast | grant | deny | camera
 * The device's media store lists the pictures, videos and audio of the folder that -Dmedia names (MediaStoreStandIn).
 * Run through Maven's test runner (see the README); it is not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen: at Robolectric's default 470dp PictureDynamicFrag's template pager gets no height
class Launcher {
    companion object {
        /** The back-end stand-in that [backend] started in this JVM. */
        lateinit var server: BackendServer

        /** Starts the back-end stand-in once and points the app's two base URLs at it. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            if (System.getProperty("dreamface.url") != null) return
            server = BackendServer.start(0)
            System.setProperty("dreamface.url", server.mainUrl())
            System.setProperty("dreamface.specialUrl", server.specialUrl())
        }

        /** The device's SIM, as a phone has: ready, of a carrier (46000); one-key login asks the carrier for the number. */
        @JvmStatic
        fun sim() {
            val tm = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY)
            shadowOf(tm).setSimOperator("46000")
        }

        /**
         * Gives App a live appScope again, as a new process would have: Robolectric calls App.onTerminate
         * after each test, which cancels that static scope for the tests after it in the same class.
         */
        @JvmStatic
        fun freshProcess() {
            val delegate = App::class.java.getDeclaredField("appScope\$delegate").apply { isAccessible = true }.get(null)
            delegate.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(delegate, CoroutineScope(Dispatchers.Default))
        }
    }

    @Test
    fun run() {
        // read a line at a time as they come: -Dsteps may name a FIFO that a person writes to while the app runs
        val steps = System.getProperty("steps")?.let { File(it).bufferedReader().lineSequence() } ?: sequenceOf("shot target/start.png", "dump")
        System.getProperty("media")?.let { MediaStoreStandIn.install(File(it)) }
        sim()
        val drive = Drive().start(MainActivity::class.java)
        for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val (cmd, rest) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            println("> $line")
            when (cmd) {
                "click" -> drive.click(rest)
                "type" -> rest.split(" ", limit = 2).let { drive.type(it[0], it.getOrElse(1) { "" }) }
                "back" -> drive.back()
                "wait" -> drive.wait(rest.toLong())
                "shot" -> println(drive.shot(rest))
                "dump" -> println(drive.dump())
                "toast" -> println(Drive.toast())
                "grant" -> drive.permissions(true)
                "deny" -> drive.permissions(false)
                "camera" -> drive.camera()
                else -> error("unknown step: $line")
            }
        }
    }
}
