/*
 * Function that maps a dynamic color scheme to one value derived from a shared
 * MaterialDynamicColors instance. A type code fixed at construction chooses which of fourteen
 * branches computes that value. Codes 0 to 12 each call a distinct static helper with the colors
 * object and the scheme. Any other code asks the colors object for the scheme's highest surface
 * instead. Because the class implements java.util.function.Function, the input arrives as a plain
 * object and must be a DynamicScheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeMapper implements Function {
    /**
     * Only 0 through 12 select specific helpers; a negative value or anything above 12 quietly
     * takes the highest-surface default instead of failing.
     */
    public final int type;
    public final MaterialDynamicColors colors;

    public DynamicSchemeMapper(MaterialDynamicColors materialDynamicColors, int i) {
        this.type = i;
        this.colors = materialDynamicColors;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.type;
        MaterialDynamicColors materialDynamicColors = this.colors;
        // The cast runs before the switch, so an input that is not a scheme throws
        // ClassCastException whatever the type code is.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i) {
            case 0:
                return MaterialDynamicColors.e1(materialDynamicColors, dynamicScheme);
            case 1:
                return MaterialDynamicColors.I(materialDynamicColors, dynamicScheme);
            case 2:
                return MaterialDynamicColors.p1(materialDynamicColors, dynamicScheme);
            case 3:
                return MaterialDynamicColors.u1(materialDynamicColors, dynamicScheme);
            case 4:
                return MaterialDynamicColors.h(materialDynamicColors, dynamicScheme);
            case 5:
                return MaterialDynamicColors.J1(materialDynamicColors, dynamicScheme);
            case 6:
                return MaterialDynamicColors.B0(materialDynamicColors, dynamicScheme);
            case 7:
                return MaterialDynamicColors.f1(materialDynamicColors, dynamicScheme);
            case 8:
                return MaterialDynamicColors.t0(materialDynamicColors, dynamicScheme);
            case 9:
                return MaterialDynamicColors.a(materialDynamicColors, dynamicScheme);
            case 10:
                return MaterialDynamicColors.f(materialDynamicColors, dynamicScheme);
            case 11:
                return MaterialDynamicColors.Q(materialDynamicColors, dynamicScheme);
            case 12:
                return MaterialDynamicColors.z0(materialDynamicColors, dynamicScheme);
            default:
                return materialDynamicColors.highestSurface(dynamicScheme);
        }
    }
}
