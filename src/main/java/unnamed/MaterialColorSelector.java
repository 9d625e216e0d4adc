/*
 * Maps an integer index to one of thirty MaterialDynamicColors static lookups and applies it to
 * the DynamicScheme passed to apply, so one class can serve as many scheme-to-color functions. The
 * index never changes after construction, so each instance always runs the same lookup. Its table
 * differs from MaterialColorResolver's, so the same number selects a different lookup in each
 * class.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorSelector implements Function {

    /**
     * Indexes 0 to 28 each have their own lookup. Index 29 and every other value, including
     * negatives and numbers above 29, fall to the default lookup U. An index out of range
     * therefore gives another color function, not an exception.
     */
    public final int index;

    public MaterialColorSelector(int i) {
        this.index = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.index;
        // The input must be a DynamicScheme; any other type throws ClassCastException before a
        // lookup runs. A null input passes the cast and reaches the lookup as is.
        DynamicScheme DynamicScheme = (DynamicScheme) obj;
        // For example, index 0 calls K0 with the scheme, index 15 calls V1, and index 99 calls U.
        switch (i) {
            case 0:
                return MaterialDynamicColors.K0(DynamicScheme);
            case 1:
                return MaterialDynamicColors.D(DynamicScheme);
            case 2:
                return MaterialDynamicColors.w1(DynamicScheme);
            case 3:
                return MaterialDynamicColors.f2(DynamicScheme);
            case 4:
                return MaterialDynamicColors.O1(DynamicScheme);
            case 5:
                return MaterialDynamicColors.c1(DynamicScheme);
            case 6:
                return MaterialDynamicColors.H0(DynamicScheme);
            case 7:
                return MaterialDynamicColors.j(DynamicScheme);
            case 8:
                return MaterialDynamicColors.r1(DynamicScheme);
            case 9:
                return MaterialDynamicColors.c2(DynamicScheme);
            case 10:
                return MaterialDynamicColors.u(DynamicScheme);
            case 11:
                return MaterialDynamicColors.Z(DynamicScheme);
            case 12:
                return MaterialDynamicColors.n0(DynamicScheme);
            case 13:
                return MaterialDynamicColors.F1(DynamicScheme);
            case 14:
                return MaterialDynamicColors.q1(DynamicScheme);
            case 15:
                return MaterialDynamicColors.V1(DynamicScheme);
            case 16:
                return MaterialDynamicColors.s(DynamicScheme);
            case 17:
                return MaterialDynamicColors.A1(DynamicScheme);
            case 18:
                return MaterialDynamicColors.b0(DynamicScheme);
            case 19:
                return MaterialDynamicColors.d2(DynamicScheme);
            case 20:
                return MaterialDynamicColors.d1(DynamicScheme);
            case 21:
                return MaterialDynamicColors.x0(DynamicScheme);
            case 22:
                return MaterialDynamicColors.E1(DynamicScheme);
            case 23:
                return MaterialDynamicColors.g(DynamicScheme);
            case 24:
                return MaterialDynamicColors.t1(DynamicScheme);
            case 25:
                return MaterialDynamicColors.L(DynamicScheme);
            case 26:
                return MaterialDynamicColors.d0(DynamicScheme);
            case 27:
                return MaterialDynamicColors.L0(DynamicScheme);
            case 28:
                return MaterialDynamicColors.M0(DynamicScheme);
            default:
                // This case is reached by index 29 and by every index not listed above.
                return MaterialDynamicColors.U(DynamicScheme);
        }
    }
}
