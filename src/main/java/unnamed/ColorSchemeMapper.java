/*
 * A single Function that does one of many fixed conversions, chosen by kind. Kinds 0 and 1 finish
 * a Guava builder, and kinds 2 through 27 and the default each pass a DynamicScheme to a different
 * MaterialDynamicColors static method. What an instance does depends only on the int it was built
 * with, and the caller must pass the input type that kind casts to.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.function.Function;

public final class ColorSchemeMapper implements Function {
	// Fields
	public final int kind;
	
	// Constructors
	public ColorSchemeMapper(int kind) {
		this.kind = kind;
	}
	
	// Methods
	@Override
	public final Object apply(Object obj) {
		// A mismatched input throws ClassCastException at the cast; for example, kind 0 given a
		// DynamicScheme fails on the ImmutableList.Builder cast.
		return switch (kind) {
			case 0 -> ((ImmutableList.Builder) obj).j();
			case 1 -> ((ImmutableSet.Builder) obj).k();
			case 2 -> MaterialDynamicColors.m1((DynamicScheme) obj);
			case 3 -> MaterialDynamicColors.b2((DynamicScheme) obj);
			case 4 -> MaterialDynamicColors.M((DynamicScheme) obj);
			case 5 -> MaterialDynamicColors.k((DynamicScheme) obj);
			case 6 -> MaterialDynamicColors.m((DynamicScheme) obj);
			case 7 -> MaterialDynamicColors.o0((DynamicScheme) obj);
			case 8 -> MaterialDynamicColors.r((DynamicScheme) obj);
			case 9 -> MaterialDynamicColors.e((DynamicScheme) obj);
			case 10 -> MaterialDynamicColors.F((DynamicScheme) obj);
			case 11 -> MaterialDynamicColors.c0((DynamicScheme) obj);
			case 12 -> MaterialDynamicColors.f0((DynamicScheme) obj);
			case 13 -> MaterialDynamicColors.G0((DynamicScheme) obj);
			case 14 -> MaterialDynamicColors.i((DynamicScheme) obj);
			case 15 -> MaterialDynamicColors.F0((DynamicScheme) obj);
			case 16 -> MaterialDynamicColors.e2((DynamicScheme) obj);
			case 17 -> MaterialDynamicColors.D0((DynamicScheme) obj);
			case 18 -> MaterialDynamicColors.V((DynamicScheme) obj);
			case 19 -> MaterialDynamicColors.a2((DynamicScheme) obj);
			case 20 -> MaterialDynamicColors.s0((DynamicScheme) obj);
			case 21 -> MaterialDynamicColors.o((DynamicScheme) obj);
			case 22 -> MaterialDynamicColors.s1((DynamicScheme) obj);
			case 23 -> MaterialDynamicColors.T1((DynamicScheme) obj);
			case 24 -> MaterialDynamicColors.h0((DynamicScheme) obj);
			case 25 -> MaterialDynamicColors.A0((DynamicScheme) obj);
			case 26 -> MaterialDynamicColors.Y((DynamicScheme) obj);
			case 27 -> MaterialDynamicColors.W0((DynamicScheme) obj);
			// Kinds 28 and above, and negative kinds, all land here.
			default -> MaterialDynamicColors.H((DynamicScheme) obj);
		};
	}
}
