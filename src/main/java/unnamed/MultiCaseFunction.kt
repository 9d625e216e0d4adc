/*
 * Packs many unrelated one-argument callbacks into one class: a captured target and an integer
 * mode pick the branch, and the branch casts both to the types it needs. Most branches pass the
 * pair to a static handler on a fragment, helper or library class. The rest compute their result
 * inline: self-safe string forms for collections and map entries, element descriptions for serial
 * descriptors, descriptor building for polymorphic and triple serializers, and a one-shot null
 * filter. The mode is fixed at construction, and the target is shared with whoever created the
 * object. Only mode 26 changes state, and it does so in the target it was given.
 */
package unnamed

import android.view.View

import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import com.weltetra.dreamface.ui.HistoryFrag
import com.weltetra.dreamface.ui.HomeFrag
import com.weltetra.dreamface.ui.LoginFrag
import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.dreamface.ui.PictureDynamicFrag
import com.weltetra.dreamface.ui.PictureFrag
import com.weltetra.dreamface.ui.PictureResultFrag
import com.weltetra.dreamface.ui.dialog.TempPreviewDialog
import com.weltetra.dreamface.ui.helper.PhotoPictureHelper
import com.weltetra.dreamface.ui.helper.PhotoVideoHelper
import com.weltetra.wslib.BaseApp
import com.weltetra.wslib.exo.EPlayer
import com.weltetra.wslib.net.ResponseWrapper
import com.weltetra.wslib.ui.frag.AboutFrag
import com.weltetra.wslib.ui.frag.OpinionFrag
import com.weltetra.wslib.ui.frag.ReportFrag
import com.coorchice.library.ImageEngine
import com.lxj.xpopup.XPopup

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable

import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer

import okhttp3.internal.cache.DiskLruCache

import okio.ForwardingFileSystem
import okio.Path

import org.json.JSONObject

/**
 * The mode must match the runtime types of both the target and the value passed to invoke. A
 * mismatch throws ClassCastException, and every mode outside 0 to 28 takes the final branch.
 */
class MultiCaseFunction(@JvmField val target: Any?, @JvmField val mode: Int): (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? = when (mode) {
        0 -> AboutFrag.handleAppInfo(target as AboutFrag, value as JSONObject)
        // Printing the collection itself here would recurse back into its own toString. For
        // example, a list that contains itself renders that element as "(this Collection)".
        1 -> (target as AbstractCollection<*>).let { if (value === it) "(this Collection)" else value.toString() }
        2 -> (target as AbstractMap<*, *>).let {
            val value = value as Map.Entry<*, *>
            // Key and value are checked separately, so an entry with key 1 and the map as its
            // value renders as "1=(this Map)".
            val t: String = if (value.key === it) "(this Map)" else "${value.key}"
            val v: String = if (value.value === it) "(this Map)" else "${value.value}"
            "$t" + (('=')) + "$v"
        }
        3 -> AmbiguousColumnResolver.c(target as Ref.ObjectRef<Iterator<String>?>, value as MutableList<Int>)
        4 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e(target as Locale, value as SupportSQLiteDatabase)
        5 -> BaseApp.WSMainTask.onImageFileReady(target as ImageEngine.Callback, value as File)
        6 -> CoroutinesRoom.Companion.a(target as Callable<Any?>, value as SQLiteConnection)
        7 -> DiskLruCache.a(target as DiskLruCache, value as IOException)
        8 -> ForwardingFileSystem.a(target as ForwardingFileSystem, value as Path)
        9 -> HistoryFrag.onTaskChanged(target as HistoryFrag, value as Long)
        10 -> HomeFrag.onMediaSelected(target as HomeFrag, value as ArrayList<*>)
        11 -> LoginFrag.onSendCodeError(target as View, value as ResponseWrapper<*>)
        12 -> MainActivity.setupSplashPopup(target as MainActivity, value as XPopup.Builder)
        // The index is passed straight through, so the result follows MatchGroupCollection.get and
        // is null for a group that did not take part in the match.
        13 -> (target as MatchGroupCollection).get(value as Int)
        14 -> OpinionFrag.onFeedbackSubmitted(target as OpinionFrag, value as String)
        15 -> PhotoPictureHelper.onMediaSelected(target as PhotoPictureHelper, value as ArrayList<*>)
        16 -> PhotoVideoHelper.onMediaSelected(target as PhotoVideoHelper, value as ArrayList<*>)
        17 -> PictureDynamicFrag.UploadAudioHelper.onUploadSelected(target as PictureDynamicFrag.UploadAudioHelper, value as ArrayList<*>)
        18 -> PictureFrag.onTempTypesLoaded(target as PictureFrag, value as List<*>)
        19 -> PictureResultFrag.startAiSave(target as PictureResultFrag, value as Boolean)
        // The output pairs the entry of e at the given index with the serialName of the element
        // descriptor at the same index, separated by ": ".
        20 -> (target as PluginGeneratedSerialDescriptor).let { "${it.e[value as Int]}: ${it.getElementDescriptor(value).serialName}" }
        // The builder is called with "type" and the string descriptor, then with "value" and a
        // contextual descriptor named after the base class; for a base class Animal that name is
        // "kotlinx.serialization.Polymorphic<Animal>". Annotations are then cleared and the branch
        // returns Unit.
        21 -> (target as PolymorphicSerializer<*>).let { ClassSerialDescriptorBuilder.a(value as ClassSerialDescriptorBuilder, "type", StringSerializer.descriptor); ClassSerialDescriptorBuilder.a(value, "value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${it.baseClass.simpleName}>", SerialKind.CONTEXTUAL) {  }); value.annotations = emptyList(); kotlin.Unit }
        22 -> ReportFrag.onFeedbackSent(target as ReportFrag, value as String)
        23 -> RoomConnectionManager.a(target as RoomConnectionManager, value as SupportSQLiteDatabase)
        24 -> RoomDatabase.c(target as RoomDatabase, value as DatabaseConfiguration)
        25 -> RoomSQLiteQuery.a(target as RoomSQLiteQuery, value as SQLiteStatement)
        // Rejects only the first null it sees
        26 -> (target as Ref.BooleanRef).let { if (!it.element && value == null) { it.element = true; false } else { true } }
        // Same shape as mode 20, but it reads the name from f and the descriptor from g at the
        // same index.
        27 -> (target as SerialDescriptorImpl).let { "${it.f[value as Int]}: ${it.g[value].serialName}" }
        // The target here is a player, not a dialog, so the handler takes the EPlayer and the
        // popup builder.
        28 -> TempPreviewDialog.attachReleaseCallback(target as EPlayer, value as XPopup.Builder)
        else -> (target as TripleSerializer<*, *, *>).let { ClassSerialDescriptorBuilder.a(value as ClassSerialDescriptorBuilder, "first", it.a.descriptor); ClassSerialDescriptorBuilder.a(value, "second", it.b.descriptor); ClassSerialDescriptorBuilder.a(value, "third", it.c.descriptor); kotlin.Unit }
    }
}
