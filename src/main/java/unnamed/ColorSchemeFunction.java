package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Maps a DynamicScheme to a result through one of thirty static MaterialDynamicColors accessors,
 * chosen by the id given at construction. Unlike ColorRoleFunction it holds no
 * MaterialDynamicColors instance, so each accessor receives only the scheme. An instance carries
 * no other state, so one object per id can be reused across schemes.
 */
public final class ColorSchemeFunction implements Function {
    /**
     * Ids 0 to 28 have dedicated cases; any other value, negative or above 28, selects the default
     * accessor.
     */
    public final int id;

    /**
     * No range check on id; an unexpected id only shows up as a different accessor being chosen
     * when apply runs.
     */
    public ColorSchemeFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is cast to DynamicScheme in every branch, so a different type throws
        // ClassCastException before any accessor runs.
        switch (this.id) {
            case 0:
                return MaterialDynamicColors.v((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.I1((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.x1((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.R0((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.E0((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.h1((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.p((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.y((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.M1((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.n1((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.k1((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.N0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.i1((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.j1((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.z((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.J0((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.O0((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.U0((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.T((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.U1((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.W((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.q((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.C1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.e0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.l0((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.v0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.N((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.y0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.r0((DynamicScheme) obj);
            // Reached by id 29 and by every out-of-range id, for example 30 or -1, all of which
            // return b1's result.
            default:
                return MaterialDynamicColors.b1((DynamicScheme) obj);
        }
    }
}
