/*
 * Static wrappers for building PrecomputedText parameters and for setting a window's
 * display-cutout mode, both platform features from API 28.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class TextAndWindowUtils {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void setCutoutMode(WindowManager.LayoutParams attrs, int cutoutMode) {
        // Writes the field directly; the change takes effect only once these LayoutParams are
        // applied to the window.
        attrs.layoutInDisplayCutoutMode = cutoutMode;
    }
}
