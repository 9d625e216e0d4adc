/*
 * Packs many unrelated one-argument functions into a single Function1 class. The constructor fixes
 * kind, and invoke casts its argument to the type that kind expects and returns the matching
 * helper's result. Kinds 0 to 28 have their own branches; any other value, negative or above 28,
 * falls to the default error handler, which takes a ResponseWrapper. An argument of the wrong type
 * for the kind throws ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.SystemBarStyle;
import androidx.room.RoomRawQuery;
import androidx.room.TransactorKt;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.serialization.SavedStateConfigurationKt;
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt;
import androidx.sqlite.SQLiteStatement;

import com.weltetra.dreamface.ui.ProfileFrag;
import com.weltetra.dreamface.ui.helper.TextPhotoHelper;
import com.weltetra.wslib.net.ResponseWrapper;
import com.weltetra.wslib.net.SseClient;
import com.weltetra.wslib.net.TypeObserver;
import com.weltetra.wslib.task.SpecialBaseTask;
import com.weltetra.wslib.task.TaskEntity;
import com.weltetra.wslib.ui.frag.ReportFrag;
import com.weltetra.wslib.ui.frag.ReportFrag$adapter$2$1;
import com.weltetra.wslib.ui.frag.ReportTitleFrag;

import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.sequences.Sequence;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.SerializerCache;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;

public final class FunctionDispatcher implements Function1 {
    /**
     * Final and the only state, so one instance always behaves the same and can be reused for any
     * number of invoke calls.
     */
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ProfileFrag.inflateItemBinding((LayoutInflater) obj);
            case 1:
                return ProfileFrag.setItemWidth((ViewGroup.MarginLayoutParams) obj);
            case 2:
                return ReportFrag.toastResponse((ResponseWrapper) obj);
            case 3:
                return ReportFrag$adapter$2$1.applyMargins((ViewGroup.MarginLayoutParams) obj);
            case 4:
                return ReportTitleFrag.createTitleView((Context) obj);
            case 5:
                return ReportTitleFrag.setItemHeight((ViewGroup.MarginLayoutParams) obj);
            case 6:
                return ResourceFileSystem.a((ZipEntry) obj);
            case 7:
                return RoomRawQuery.a((SQLiteStatement) obj);
            case 8:
                return SavedStateConfigurationKt.a((List) obj);
            case 9:
                return SavedStateConfiguration_androidKt.a((List) obj);
            case 10:
                Sequence sequence = (Sequence) obj;
                // Calling getClass on a null sequence throws NullPointerException here, before
                // iterator is reached.
                sequence.getClass();
                return sequence.iterator();
            case 11:
                // Kind 11 is the identity function: the argument comes back unchanged, null
                // included.
                return obj;
            case 12:
                IndexedValue indexedValue = (IndexedValue) obj;
                indexedValue.getClass();
                // Only the value is returned; the index stored in the IndexedValue is dropped.
                return indexedValue.getValue();
            case 13:
                // Kind 13 returns TRUE for a null argument and FALSE for anything else, and never
                // throws.
                return Boolean.valueOf(obj == null);
            case 14:
                ArraysKt.h(null, obj);
                throw null;
            case 15:
                KClass kClass = (KClass) obj;
                SerializerCache cache = SerializersCacheKt.a;
                kClass.getClass();
                // A non-null result from SerializersKt.b is returned as is. On null, an interface
                // class gets a new PolymorphicSerializer and any other class yields null. For
                // example, an interface with no result here returns a PolymorphicSerializer, while
                // a plain class with no result returns null.
                KSerializer serializer = SerializersKt.b(kClass);
                if (serializer == null) {
                    if (!JvmClassMappingKt.b(kClass).isInterface()) {
                        serializer = null;
                    } else {
                        serializer = new PolymorphicSerializer(kClass);
                    }
                }
                return serializer;
            case 16:
                KClass kClass2 = (KClass) obj;
                SerializerCache cache2 = SerializersCacheKt.a;
                kClass2.getClass();
                KSerializer serializer2 = SerializersKt.b(kClass2);
                if (serializer2 == null) {
                    if (!JvmClassMappingKt.b(kClass2).isInterface()) {
                        serializer2 = null;
                    } else {
                        serializer2 = new PolymorphicSerializer(kClass2);
                    }
                }
                // This is the only difference from kind 15: a serializer that was found is passed
                // through BuiltinSerializersKt.b before it is returned, and null stays null
                // instead of being wrapped.
                if (serializer2 != null) {
                    return BuiltinSerializersKt.b(serializer2);
                }
                return null;
            case 17:
                // Kinds 17 and 18 both take a TaskEntity but call different SpecialBaseTask
                // helpers, so the two must not be swapped.
                return SpecialBaseTask.mapTaskEntity((TaskEntity) obj);
            case 18:
                return SpecialBaseTask.applyTaskEntity((TaskEntity) obj);
            case 19:
                // Each map entry is handled on its own; an encoding that covers the whole map has
                // to be assembled by the caller.
                return SseClient.encodeEntry((Map.Entry) obj);
            case 20:
                return ((SystemBarStyle.Companion) null).b((Resources) obj);
            case 21:
                return ((SystemBarStyle.Companion) null).c((Resources) obj);
            case 22:
                return ((SystemBarStyle.Companion) null).a((Resources) obj);
            case 23:
                return TextPhotoHelper.inflateRatioBinding((LayoutInflater) obj);
            case 24:
                return TextPhotoHelper.sizeRatioItem((ViewGroup.MarginLayoutParams) obj);
            case 25:
                return TextPhotoHelper.inflateStyleBinding((LayoutInflater) obj);
            case 26:
                return TextPhotoHelper.sizeStyleItem((ViewGroup.MarginLayoutParams) obj);
            case 27:
                return TransactorKt.a((SQLiteStatement) obj);
            case 28:
                return TriggerBasedInvalidationTracker.c((SQLiteStatement) obj);
            default:
                // Reached by kind 29 and by every value outside 0 to 28, so a mistyped kind ends
                // here and then fails the ResponseWrapper cast, unless the argument is a
                // ResponseWrapper.
                return TypeObserver.defaultError((ResponseWrapper) obj);
        }
    }
}
