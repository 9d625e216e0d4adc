/*
 * A no-argument function over a stored list of types whose result depends on kind. Kinds 0 and 1
 * call methods on Handshake.Companion with the list. Every other kind returns the classifier of
 * the list's first element, read as a KType.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

import okhttp3.Handshake;

public final class ClassifierSupplier implements Function0 {
    /**
     * Every kind of 2 or more shares one path, so only 0, 1 and everything else behave
     * differently.
     */
    public final int kind;
    public final List arguments;

    public ClassifierSupplier(List arguments, int kind) {
        this.kind = kind;
        this.arguments = arguments;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        List types = this.arguments;
        switch (kind) {
            case 0:
                return ((Handshake.Companion) null).b(types);
            case 1:
                return ((Handshake.Companion) null).a(types);
            case 2: {
                SerializerCache cache = SerializersCacheKt.a;
                // Throws IndexOutOfBoundsException on an empty list and ClassCastException if the
                // first element is not a KType. The returned classifier can be null.
                KType argument = (KType) types.get(0);
                KClassifier classifier = argument.getClassifier();
                return classifier;
            }
            default: {
                SerializerCache cache = SerializersCacheKt.a;
                KType argument = (KType) types.get(0);
                KClassifier classifier = argument.getClassifier();
                return classifier;
            }
        }
    }
}
