package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * One Function class stands for thirty colour lookups on MaterialDynamicColors. The id fixed at
 * construction selects which static accessor receives the stored MaterialDynamicColors instance
 * and the DynamicScheme passed to apply, and that accessor's result is returned unchanged. Both
 * fields are final, so an instance can be shared and called many times. Each call runs the
 * accessor again against whatever scheme it is given.
 */
public final class ColorRoleFunction implements Function {
    /**
     * Passed as the first argument to every accessor and not read anywhere else.
     */
    public final MaterialDynamicColors delegate;
    /**
     * Ids 0 to 28 each have their own case. Every other value, including 29 and negatives, falls
     * to the default branch.
     */
    public final int id;

    /**
     * Any int is accepted here; an unexpected id only shows up as a different accessor being
     * chosen when apply runs.
     */
    public ColorRoleFunction(MaterialDynamicColors delegate, int id) {
        this.id = id;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch casts the argument to DynamicScheme, so another type throws
        // ClassCastException; a null argument survives the cast and reaches the accessor as null.
        switch (this.id) {
            // The mapping from id to accessor is fixed only by these cases, so renumbering a case
            // changes the result for every instance built with that id.
            case 0:
                return MaterialDynamicColors.Z1(this.delegate, (DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.B(this.delegate, (DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.z1(this.delegate, (DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.Q1(this.delegate, (DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.L1(this.delegate, (DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.g1(this.delegate, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.j0(this.delegate, (DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.l(this.delegate, (DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.K1(this.delegate, (DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.C0(this.delegate, (DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.V0(this.delegate, (DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.C(this.delegate, (DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.A(this.delegate, (DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.p0(this.delegate, (DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.X1(this.delegate, (DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.l1(this.delegate, (DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.I0(this.delegate, (DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.x(this.delegate, (DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.y1(this.delegate, (DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.S(this.delegate, (DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.n(this.delegate, (DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.a0(this.delegate, (DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.Z0(this.delegate, (DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.D1(this.delegate, (DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.P(this.delegate, (DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.G1(this.delegate, (DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.t(this.delegate, (DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.S1(this.delegate, (DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.g0(this.delegate, (DynamicScheme) obj);
            // Covers id 29 and any out-of-range id, so a mistyped id returns this accessor's
            // result rather than an error. For example, id 30 and id -1 both end up calling w.
            default:
                return MaterialDynamicColors.w(this.delegate, (DynamicScheme) obj);
        }
    }
}
