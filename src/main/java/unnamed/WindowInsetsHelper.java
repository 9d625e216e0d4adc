/*
 * Static wrappers that build window-insets animation objects and fill a WindowInsets.Builder for
 * each inset type mask. The setters return nothing, so calls on one builder are made one after
 * another before the builder is used.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static WindowInsetsAnimation.Bounds newWindowInsetsBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation newWindowInsetsAnimation(int typemask, Interpolator interpolator, long value) {
        return new WindowInsetsAnimation(typemask, interpolator, value);
    }

    public static void noOp() {
        // empty
    }

    public static void withInsetsNone(WindowInsets.Builder builder, int typemask) {
        // Insets.NONE is zero on every side, so this clears the inset size for the given types
        // without changing their visibility.
        builder.setInsets(typemask, Insets.NONE);
    }

    public static void withInsets(WindowInsets.Builder builder, int typemask, Insets insets) {
        builder.setInsets(typemask, insets);
    }

    public static void withVisibility(WindowInsets.Builder builder, int typemask, boolean value) {
        builder.setVisible(typemask, value);
    }

    /**
     * Sets the size reported even while the types are hidden, which is kept apart from the value
     * set by withInsets.
     */
    public static void withInsetsIgnoringVisibility(WindowInsets.Builder builder, int typemask, Insets insets) {
        builder.setInsetsIgnoringVisibility(typemask, insets);
    }
}
