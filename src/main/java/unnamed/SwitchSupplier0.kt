/*
 * Produces a value with no arguments by running the branch selected by kind against one target
 * captured at construction. Most branches cast the target and delegate to a static handler. Some
 * build the result inline: an explicit Intent for MainActivity, an iterator over an array or
 * Iterable, or an open polymorphic serial descriptor. Each call casts the target again, so a
 * target that does not fit the kind fails only at call time. Any kind outside 0 to 28 reaches the
 * RealWebSocket branch.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.lifecycle.CoroutineLiveData
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.weltetra.dreamface.ui.HistoryFrag
import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.dreamface.ui.PictureDynamicFrag
import com.weltetra.dreamface.ui.PictureFrag
import com.weltetra.dreamface.ui.PictureResultFrag
import com.weltetra.dreamface.ui.ProfileFrag
import com.weltetra.wslib.player.MusicPlayer
import com.weltetra.wslib.task.AppDatabase_Impl
import com.weltetra.wslib.ui.FLActivity
import com.weltetra.wslib.ui.frag.CollectDetailsFrag
import com.weltetra.wslib.ui.frag.LogoffFrag
import com.weltetra.wslib.ui.frag.OpinionFrag
import com.weltetra.wslib.ui.frag.PreferenceFrag
import com.weltetra.wslib.ui.frag.PrivacyCenterFrag
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.widget.DragLayout
import com.weltetra.wslib.widget.EmptyView
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.ContextAwareKt
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket

@Suppress("UNCHECKED_CAST")
class SwitchSupplier0(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Kinds 2 and 4 build a new Intent or array iterator on every call, so two calls never share
     * one.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> ActivityResultCallerLauncher.a(target as ActivityResultCallerLauncher<*, *>)
        1 -> Alert.lazyValue(target as Context)
        2 -> {
            val application = target as Application
            // The Intent names MainActivity explicitly through the application context. It is only
            // built here and never started.
            Intent(application, MainActivity::class.java)
        }
        3 -> AppDatabase_Impl.lazyValue(target as AppDatabase_Impl)
        // The iterator reads the captured array directly, so writes made to the array before
        // iteration reaches them show up in the results.
        4 -> (target as Array<Any?>).iterator()
        5 -> CollectDetailsFrag.lazyValue(target as CollectDetailsFrag)
        6 -> (target as Iterable<*>).iterator()
        7 -> ConnectPlan.b(target as Handshake)
        8 -> CoroutineLiveData.a(target as CoroutineLiveData<*>)
        9 -> DragLayout.lazyValue(target as DragLayout)
        10 -> EmptyView.lazyValue(target as EmptyView)
        11 -> FLActivity.lazyValue(target as FLActivity)
        12 -> FrameworkSQLiteOpenHelper.a(target as FrameworkSQLiteOpenHelper)
        13 -> HistoryFrag.HistoryHelper.lazyValue(target as HistoryFrag.HistoryHelper)
        14 -> Http2Connection.h(target as Http2Connection)
        15 -> LogoffFrag.lazyValue(target as LogoffFrag)
        16 -> MainActivity.lazyValue(target as MainActivity)
        17 -> MusicPlayer.lazyValue(target as MusicPlayer)
        18 -> OnBackPressedDispatcher.a(target as OnBackPressedDispatcher)
        19 -> OpinionFrag.lazyValue(target as OpinionFrag)
        20 -> PassthroughConnectionPool.a(target as PassthroughConnectionPool)
        21 -> PictureDynamicFrag.TempHelper.lazyValue(target as PictureDynamicFrag.TempHelper)
        22 -> PictureFrag.lazyValue(target as PictureFrag)
        23 -> PictureFrag.TempHelper.lazyValue(target as PictureFrag.TempHelper)
        24 -> PictureResultFrag.lazyValue(target as PictureResultFrag)
        25 -> {
            // Open polymorphic descriptor bound to the serializer's base class.
            val serializer = target as PolymorphicSerializer<*>
            // No element descriptors are passed up front. The elements come from the builder,
            // SwitchTargetFunction1 with kind 21, which is bound to the same serializer.
            val descriptors = arrayOf<SerialDescriptor>()
            val builder = SwitchTargetFunction1(serializer, 21) as ClassSerialDescriptorBuilder.() -> Unit
            // Every kind 25 result carries the same fixed serial name. Only the builder's
            // serializer and the baseClass handed to ContextAwareKt.a vary between targets.
            ContextAwareKt.a(
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *descriptors,
                    builder = builder,
                ),
                serializer.baseClass,
            )
        }
        26 -> PreferenceFrag.lazyValue(target as PreferenceFrag)
        27 -> PrivacyCenterFrag.lazyValue(target as PrivacyCenterFrag)
        // Kinds below 0 or above 28 fall through to the RealWebSocket branch, so an unexpected
        // kind fails on that cast.
        28 -> ProfileFrag.lazyValue(target as ProfileFrag)
        else -> RealWebSocket.b(target as RealWebSocket)
    }
}
