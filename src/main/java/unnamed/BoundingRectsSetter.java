/*
 * Thin static wrappers that forward an inset type integer and a list of rectangles to a
 * WindowInsets.Builder. One sets them for visible insets and the other ignores visibility.
 */
package unnamed;

import android.view.WindowInsets;

import java.util.List;

public abstract class BoundingRectsSetter {
    public static void setBoundingRects(WindowInsets.Builder builder, int i, List list) {
        builder.setBoundingRects(i, list);
    }

    public static void setBoundingRectsIgnoringVisibility(WindowInsets.Builder builder, int i, List list) {
        builder.setBoundingRectsIgnoringVisibility(i, list);
    }
}
