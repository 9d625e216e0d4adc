/*
 * Supplies a value with no arguments by running the branch chosen by kind against a target
 * captured at construction. Each call casts target to the type its branch needs and returns that
 * branch's result. Most branches delegate to a static handler. A few work inline: they return the
 * target itself, read from a list of KTypes, or switch a Task to background mode. Any kind outside
 * 0 to 19 reaches the WXPayEntryActivity branch.
 */
package unnamed

import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.weltetra.dreamface.databinding.FragVipBinding
import com.weltetra.dreamface.model.task.Task
import com.weltetra.dreamface.ui.SettingFrag
import com.weltetra.dreamface.ui.VIPFrag
import com.weltetra.dreamface.ui.VideoTempFrag
import com.weltetra.wslib.toastLevel
import com.weltetra.wslib.task.SpecialTask
import com.weltetra.wslib.ui.RecordAudioAct
import com.weltetra.wslib.ui.frag.ReportFrag
import com.weltetra.wslib.ui.frag.ReportTitleFrag
import com.weltetra.wslib.widget.VodProgress
import com.weltetra.wslib.wxapi.WXEntryActivity
import com.weltetra.wslib.wxapi.WXPayEntryActivity
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import kotlin.reflect.KType
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.internal.ResourceFileSystem

@Suppress("UNCHECKED_CAST")
class SwitchFunction0(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Nothing is cached in this class, so every invoke runs the selected branch again.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> RealWebSocket.a(target as WebSocketWriter)
        1 -> RealWebSocket.c(target as Ref.ObjectRef<Any?>)
        2 -> RecordAudioAct.lazyValue(target as RecordAudioAct)
        3 -> ReportFrag.lazyValue(target as ReportFrag)
        4 -> ReportTitleFrag.lazyValue(target as ReportTitleFrag)
        5 -> ResourceFileSystem.c(target as ResourceFileSystem)
        6 -> RoomDatabase.b(target as Callable<Any?>)
        7 -> SavedStateHandlesProvider.a(target as ViewModelStoreOwner)
        8 -> SavedStateRegistryController.create(target as SavedStateRegistryOwner)
        // Returning the captured target as is turns any value, including null, into a constant
        // supplier.
        9 -> target
        10 -> {
            val impl = target as SerialDescriptorImpl
            // Both arguments come from the same target: the descriptor and its own k field.
            PluginGeneratedSerialDescriptorKt.a(impl, impl.k)
        }
        // Only index 0 is read. An empty list throws IndexOutOfBoundsException, and any later
        // elements are ignored.
        11 -> ((target as ArrayList<*>)[0] as KType).classifier
        12 -> SettingFrag.lazyValue(target as SettingFrag)
        13 -> SharedSQLiteStatement.a(target as SharedSQLiteStatement)
        14 -> SpecialTask.lazyValue(target as SpecialTask)
        15 -> {
            // Moves the task to the background and tells the user.
            val task = target as Task
            // The task is flagged as background before the toast, and foregroundCallback is
            // cleared afterwards, so the task keeps no foreground listener. The explicit Unit
            // gives invoke a value to return.
            task.isBackground = true
            "\u4efb\u52a1\u5df2\u5728\u540e\u53f0\u8fdb\u884c~".toastLevel()
            task.foregroundCallback = null
            Unit
        }
        16 -> VIPFrag.bindingValue(target as FragVipBinding)
        17 -> VideoTempFrag.lazyValue(target as VideoTempFrag)
        18 -> VodProgress.lazyValue(target as VodProgress)
        // A kind outside 0 to 19 with some other target fails on the WXPayEntryActivity cast in
        // the fallback branch.
        19 -> WXEntryActivity.lazyValue(target as WXEntryActivity)
        else -> WXPayEntryActivity.lazyValue(target as WXPayEntryActivity)
    }
}
