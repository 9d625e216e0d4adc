/*
 * Exposes one of two MaterialDynamicColors lookups as a java.util.function.Function over a
 * DynamicScheme, picked by the kind fixed at construction.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorFunction implements Function {
    public final int kind;

    public SchemeColorFunction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Kind 0 uses P1; any other value uses G.
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.P1((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.G((DynamicScheme) obj);
        }
    }
}
