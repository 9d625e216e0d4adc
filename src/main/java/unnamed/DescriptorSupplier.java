/*
 * Deferred computation over an int and two objects, dispatched by kind. Kind 0 builds one
 * OBJECT-kind descriptor per index, naming each one by joining the target string, a dot and entry
 * i of the source EnumDescriptor's e array. Kind 1 passes a BaseQuickAdapter, the int and a
 * HistoryFrag.HistoryHelper to HistoryHelper.confirmDelete. Every other kind passes an
 * Http2Connection, the int and a header list to Http2Connection.a.
 */
package unnamed;

import com.weltetra.dreamface.ui.HistoryFrag;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import okhttp3.internal.http2.Http2Connection;

public final class DescriptorSupplier implements Function0 {
    public final int kind;
    /**
     * In kind 0 this is the number of descriptors to build, and it must not exceed the length of
     * the source's e array or indexing throws. For other kinds it is passed through as an int
     * argument.
     */
    public final int size;
    public final Object target;
    public final Object source;

    /**
     * Fixes kind at 0, so target must be the name prefix and source the EnumDescriptor whose
     * entries are read.
     */
    public DescriptorSupplier(int size, String target, EnumDescriptor source) {
        this.kind = 0;
        this.size = size;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.source;
        int size = this.size;
        Object obj2 = this.target;
        switch (kind) {
            case 0: {
                String str = (String) obj2;
                PluginGeneratedSerialDescriptor descriptor = (EnumDescriptor) obj;
                SerialDescriptor[] interpolatedArray = new SerialDescriptor[size];
                int i = 0;
                while (i < size) {
                    // For target "Color" and an entry "RED", the element name is "Color.RED".
                    String name = str + '.' + descriptor.e[i];
                    SerialDescriptor[] emptyArray = new SerialDescriptor[0];
                    if (!StringsKt.q(name)) {
                        StructureKind.CLASS thatKind = StructureKind.CLASS.a;
                        StructureKind.OBJECT thisKind = StructureKind.OBJECT.a;
                        if (thisKind.equals(thatKind)) {
                            ErrorThrowingAdapter.throwIllegalArgumentMessage("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                        } else {
                            // A fresh builder supplies the element count, and an empty array
                            // supplies the type parameters, so each generated descriptor has no
                            // elements of its own.
                            ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(name);
                            interpolatedArray[i] = new SerialDescriptorImpl(name, thisKind, builder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.Q(emptyArray), builder);
                            i++;
                            continue;
                        }
                    } else {
                        ErrorThrowingAdapter.throwIllegalArgumentMessage("Blank serial names are prohibited");
                    }
                    // Reached only if the error helper returns instead of throwing. The loop then
                    // stops and the result is null, not a partly filled array.
                    interpolatedArray = null;
                    break;
                }
                return interpolatedArray;
            }
            case 1:
                HistoryFrag.HistoryHelper helper = (HistoryFrag.HistoryHelper) obj;
                return HistoryFrag.HistoryHelper.confirmDelete(((BaseQuickAdapter) obj2), size, helper);
            default:
                Http2Connection http2Connection = (Http2Connection) obj2;
                List headerBlock = (List) obj;
                return Http2Connection.a(http2Connection, size, headerBlock);
        }
    }

    /**
     * For kind 1, target must be a BaseQuickAdapter and source a HistoryFrag.HistoryHelper. For
     * other non-zero kinds, target must be an Http2Connection and source a List, or invoke throws
     * ClassCastException.
     */
    public DescriptorSupplier(Object target, int size, Object source, int kind) {
        this.kind = kind;
        this.target = target;
        this.size = size;
        this.source = source;
    }
}
