/*
 * Static one-call wrappers over Android APIs: copying and filling a WindowInsets.Builder, adding a
 * typeface fallback family, turning off navigation bar contrast enforcement and measuring text
 * bounds. Several of these APIs exist only on newer Android releases, so callers must guard on the
 * API level.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

public abstract class InsetsHelper {
	/**
	 * The builder starts as a copy of the given insets, so later setters change only the fields
	 * they name.
	 */
	public static WindowInsets.Builder newInsetsBuilder(WindowInsets insets) {
		return new WindowInsets.Builder(insets);
	}
	
	public static void applyDisplayCutout(WindowInsets.Builder builder, DisplayCutout cutout) {
		builder.setDisplayCutout(cutout);
	}
	
	public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setMandatorySystemGestureInsets(insets);
	}
	
	public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setStableInsets(insets);
	}
	
	public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setSystemGestureInsets(insets);
	}
	
	public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setSystemWindowInsets(insets);
	}
	
	public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setTappableElementInsets(insets);
	}
	
	public static void addCustomFallback(Typeface.CustomFallbackBuilder builder, FontFamily family) {
		builder.addCustomFallback(family);
	}
	
	public static void disableNavigationBarContrast(Window window) {
		// Passing false asks the system not to draw a contrast scrim behind a transparent
		// navigation bar.
		window.setNavigationBarContrastEnforced(false);
	}
	
	public static void measureTextBounds(TextPaint paint, CharSequence text, int length, Rect bounds) {
		// Always measures from index 0, so length is the count of leading characters and must not
		// exceed the text length; the result overwrites bounds.
		paint.getTextBounds(text, 0, length, bounds);
	}
}
