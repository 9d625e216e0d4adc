/*
 * Static one-line wrappers around Android font, text-shaping and window-insets builder APIs, each
 * forwarding its arguments unchanged.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class FontHelper {
    public static Font.Builder createBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static void applyRoundedCorner(WindowInsets.Builder builder, int i, RoundedCorner roundedCorner) {
        builder.setRoundedCorner(i, roundedCorner);
    }

    public static void applyPrivacyBounds(WindowInsets.Builder builder, Rect rect) {
        builder.setPrivacyIndicatorBounds(rect);
    }

    public static Font firstFont(PositionedGlyphs positionedGlyphs) {
        // Index 0 selects the font of the first shaped glyph.
        return positionedGlyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes a single space: the text and its context both span index 0 to 1, the run starts
        // at x = y = 0, and it is laid out left to right with the paint's settings.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }
}
