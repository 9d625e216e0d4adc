/*
 * Function0 whose invoke computes one of three values from a plugin-generated serial descriptor,
 * chosen by kind. It returns the child serializers, the type parameter descriptors, or a result
 * built from the descriptor and its type parameter descriptors.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SerializerProvider implements Function0 {
    public final PluginGeneratedSerialDescriptor descriptor;
    public final int kind;

    public SerializerProvider(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int kind2) {
        this.kind = kind2;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                KSerializer[] serializers;
                GeneratedSerializer generatedSerializer = this.descriptor.b;
                // If the descriptor has no generated serializer, or that serializer returns null,
                // the fallback PluginHelperInterfacesKt.a is returned instead.
                return (generatedSerializer == null || (serializers = generatedSerializer.childSerializers()) == null) ? PluginHelperInterfacesKt.a : serializers;
            case 1:
                ArrayList list;
                GeneratedSerializer generatedSerializer2 = this.descriptor.b;
                KSerializer[] typeParametersSerializers = generatedSerializer2 == null ? null : generatedSerializer2.typeParametersSerializers();
                if (typeParametersSerializers != null) {
                    // The list is sized to the array and filled in the same order, so serializer i
                    // yields descriptor i. For example, two type parameter serializers give a
                    // two-element list, and an empty array gives an empty list rather than null.
                    list = new ArrayList(typeParametersSerializers.length);
                    int length = typeParametersSerializers.length;
                    int i = 0;
                    while (i < length) {
                        list.add(typeParametersSerializers[i].getDescriptor());
                        i++;
                    }
                } else {
                    // Null here means there was no generated serializer or it returned null, and
                    // Platform_commonKt.b receives that null as it is.
                    list = null;
                }
                return Platform_commonKt.b(list);
            default:
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
                return PluginGeneratedSerialDescriptorKt.a(pluginGeneratedSerialDescriptor, pluginGeneratedSerialDescriptor.getTypeParameterDescriptors$kotlinx_serialization_core());
        }
    }
}
