/*
 * Maps an integer index to one of thirty MaterialDynamicColors static lookups and applies it to
 * the DynamicScheme passed to apply. This lets one class stand in for many scheme-to-color
 * functions. The index is fixed at construction and is only read afterwards, so a given instance
 * always runs the same lookup. The same index in MaterialColorSelector picks a different lookup,
 * so the two tables cannot be swapped.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorResolver implements Function {

    /**
     * Indexes 0 to 28 each have their own lookup. Index 29 and every other value, including
     * negatives and numbers above 29, fall to the default lookup W1. An index out of range
     * therefore gives a different color function rather than an error.
     */
    public final int index;

    public MaterialColorResolver(int i) {
        this.index = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.index;
        // The input must be a DynamicScheme; any other type throws ClassCastException before a
        // lookup runs. A null input passes the cast and is handed to the lookup as is.
        DynamicScheme DynamicScheme = (DynamicScheme) obj;
        // For example, index 3 calls c with the scheme, index 28 calls i0, and index 30 calls W1.
        switch (i) {
            case 0:
                return MaterialDynamicColors.a1(DynamicScheme);
            case 1:
                return MaterialDynamicColors.N1(DynamicScheme);
            case 2:
                return MaterialDynamicColors.o1(DynamicScheme);
            case 3:
                return MaterialDynamicColors.c(DynamicScheme);
            case 4:
                return MaterialDynamicColors.P0(DynamicScheme);
            case 5:
                return MaterialDynamicColors.k0(DynamicScheme);
            case 6:
                return MaterialDynamicColors.H1(DynamicScheme);
            case 7:
                return MaterialDynamicColors.R1(DynamicScheme);
            case 8:
                return MaterialDynamicColors.b(DynamicScheme);
            case 9:
                return MaterialDynamicColors.m0(DynamicScheme);
            case 10:
                return MaterialDynamicColors.Y0(DynamicScheme);
            case 11:
                return MaterialDynamicColors.E(DynamicScheme);
            case 12:
                return MaterialDynamicColors.T0(DynamicScheme);
            case 13:
                return MaterialDynamicColors.v1(DynamicScheme);
            case 14:
                return MaterialDynamicColors.Q0(DynamicScheme);
            case 15:
                return MaterialDynamicColors.X(DynamicScheme);
            case 16:
                return MaterialDynamicColors.B1(DynamicScheme);
            case 17:
                return MaterialDynamicColors.R(DynamicScheme);
            case 18:
                return MaterialDynamicColors.u0(DynamicScheme);
            case 19:
                return MaterialDynamicColors.w0(DynamicScheme);
            case 20:
                return MaterialDynamicColors.K(DynamicScheme);
            case 21:
                return MaterialDynamicColors.Y1(DynamicScheme);
            case 22:
                return MaterialDynamicColors.O(DynamicScheme);
            case 23:
                return MaterialDynamicColors.d(DynamicScheme);
            case 24:
                return MaterialDynamicColors.J(DynamicScheme);
            case 25:
                return MaterialDynamicColors.S0(DynamicScheme);
            case 26:
                return MaterialDynamicColors.X0(DynamicScheme);
            case 27:
                return MaterialDynamicColors.q0(DynamicScheme);
            case 28:
                return MaterialDynamicColors.i0(DynamicScheme);
            default:
                // This case is reached by index 29 and by every index not listed above.
                return MaterialDynamicColors.W1(DynamicScheme);
        }
    }
}
