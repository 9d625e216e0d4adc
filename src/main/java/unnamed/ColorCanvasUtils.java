/*
 * Static one-line wrappers around platform calls added in API 26: reading float components of a
 * Color, clipping a rectangle out of a canvas, and entering picture-in-picture mode with
 * parameters.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import androidx.activity.ComponentActivity;

public abstract class ColorCanvasUtils {
    public static float alphaOf(Color color) {
        // For an RGB color space index 3 is alpha, 0 is red and 2 is blue; in other color spaces
        // these indices name that space's own components.
        return color.getComponent(3);
    }

    public static float redOf(Color color) {
        return color.getComponent(0);
    }

    public static void clipOutRectangle(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void enterPipMode(ComponentActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }

    public static float blueOf(Color color) {
        return color.getComponent(2);
    }
}
