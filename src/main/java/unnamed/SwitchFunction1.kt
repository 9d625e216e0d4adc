/*
 * Adapts two values captured at construction plus one per-call argument into a one-argument
 * function, choosing the branch by kind. invoke casts first, second and p1 to the types the
 * selected branch expects. Most branches forward them to static handlers. A few branches work
 * inline: one cancels a posted Runnable, one declares key and value elements of a serial
 * descriptor, and one starts a one-key login flow. Any kind outside 0 to 14 goes to the
 * WSUtils.onResponse branch.
 */
package unnamed

import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.PermissionUtils
import com.weltetra.dreamface.TXOneKey
import com.weltetra.dreamface.ui.LoginFrag
import com.weltetra.wslib.PayUtils
import com.weltetra.wslib.Permissions
import com.weltetra.wslib.PhotoSelector
import com.weltetra.wslib.WSUtils
import com.weltetra.wslib.net.ResponseWrapper
import com.weltetra.wslib.task.AppDatabase_TaskDao_Impl
import com.zalvetia.sdk.OneKeyLoginManager
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.android.HandlerContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import okhttp3.internal.cache.DiskLruCache

@Suppress("UNCHECKED_CAST")
class SwitchFunction1(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * The callback is stored as first and the list as second, which is the order branch 7 reads
     * them back in. Swapping them would make both casts in that branch fail.
     */
    constructor(list: List<*>, callback: Function1<*, *>) : this(7, callback, list)

    /**
     * Each branch has its own roles for first and second, so the constructor arguments must be in
     * the order the branch casts them. A mismatch only surfaces as ClassCastException when invoke
     * runs.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AppDatabase_TaskDao_Impl.runForTasks(
            first as AppDatabase_TaskDao_Impl,
            second as List<Any?>,
            p1 as SQLiteConnection,
        )
        1 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.g(
            first as String,
            second as Array<Any?>,
            p1 as SupportSQLiteDatabase,
        )
        2 -> DiskLruCache.Editor.a(first as DiskLruCache, second as DiskLruCache.Editor, p1 as IOException)
        3 -> {
            val context = first as HandlerContext
            val runnable = second as Runnable
            // This removes pending posts of this exact Runnable from the context's Handler. If
            // none is queued, removeCallbacks does nothing.
            context.handler.removeCallbacks(runnable)
            Unit
        }
        4 -> LoginFrag.onViewText(first as LoginFrag, second as View, p1 as String)
        5 -> {
            val keySerializer = first as KSerializer<*>
            val valueSerializer = second as KSerializer<*>
            val builder = p1 as ClassSerialDescriptorBuilder
            // The elements are declared key first and value second, so index 0 of the descriptor
            // is the key and index 1 is the value.
            builder.element("key", keySerializer.descriptor)
            builder.element("value", valueSerializer.descriptor)
            Unit
        }
        6 -> PayUtils.onPayCode(first as String, second as Function2<Any?, Any?, Any?>, p1 as Int)
        7 -> PayUtils.onListResponse(second as List<Any?>, first as Function1<Any?, Any?>, p1 as ResponseWrapper<*>)
        8 -> Permissions.onExplainChoice(
            first as PermissionUtils.OnExplainListener.ShouldRequest,
            second as Function4<Any?, Any?, Any?, Any?, Any?>,
            p1 as Int,
        )
        9 -> Permissions.onRationaleChoice(
            first as Function4<Any?, Any?, Any?, Any?, Any?>,
            second as PermissionUtils.OnRationaleListener.ShouldRequest,
            p1 as Int,
        )
        10 -> PhotoSelector.onResponse(first as Function1<Any?, Any?>, second as PhotoSelector, p1 as ResponseWrapper<*>)
        11 -> {
            val key = first as TXOneKey
            val function = second as Function3<Int, Any?, Any?, Any?>
            // p1 must be a non-null Boolean. When it is true, the same TXOneKey is bound into the
            // callbacks for getAppInfo and openLoginAuth, with kinds 1, 14 and 28 selecting their
            // branches.
            if (p1 as Boolean) {
                // The branch does not wait for either callback. It returns Unit as soon as both
                // calls return.
                WSUtils.getAppInfo(callback = SwitchTargetCallback(key, 1))
                OneKeyLoginManager.getInstance().openLoginAuth(
                    true,
                    SwitchAuthCallback(key, 14),
                    SwitchLoginCallback(28, key, function),
                )
            } else {
                // A false result is reported with code -3.
                function.invoke(-3, null, null)
            }
            Unit
        }
        // Kinds 12 to 14 pass p1 uncast, so unlike the other branches they accept null.
        12 -> Transformations.b(first as MediatorLiveData<Any?>, second as Function1<Any?, Any?>, p1)
        13 -> Transformations.d(first as MediatorLiveData<Any?>, second as Ref.BooleanRef, p1)
        14 -> Transformations.c(first as MediatorLiveData<Any?>, second as Function<Any?, Any?>, p1)
        else -> WSUtils.onResponse(first as Function1<Any?, Any?>, second as String, p1 as ResponseWrapper<*>)
    }
}
