/*
 * Adapts three Material color utility calls to a java.util.function.Function over one captured
 * object. The kind code chooses both the call and how the target and the argument are cast.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class ColorSchemeFunction2 implements Function {

    /**
     * Kind 0 needs a TonalPalette target and a DynamicScheme input, and 1 needs an Hct target and
     * a DynamicScheme input; any other value needs a TemperatureCache target and an Hct input.
     */
    public final int kind;

    public final Object target;

    public ColorSchemeFunction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return DynamicColor.b((TonalPalette) this.target, (DynamicScheme) obj);
            case 1:
                return DynamicColor.a((Hct) this.target, (DynamicScheme) obj);
            default:
                return TemperatureCache.a((TemperatureCache) this.target, (Hct) obj);
        }
    }
}
