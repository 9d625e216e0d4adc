/*
 * Static one-line wrappers around Android framework calls. They build an audio focus request
 * builder or a camera output configuration, fetch the sRGB color space, read a color component,
 * and set an activity's launch display or a configuration's color mode.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.AudioFocusRequest;
import android.util.Size;

public abstract class PlatformApiHelper2 {
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int i) {
        return new AudioFocusRequest.Builder(i);
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class cls) {
        return new OutputConfiguration(size, cls);
    }

    public static ColorSpace srgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static float getSecondComponent(Color color) {
        // Component index 1 is the second channel of the color's model, for example green in RGB,
        // so the meaning depends on the Color's own color space.
        return color.getComponent(1);
    }

    public static void setLaunchDisplayId(ActivityOptions activityOptions, int i) {
        activityOptions.setLaunchDisplayId(i);
    }

    public static void setColorMode(Configuration configuration, int i) {
        // Writes the public field directly, changing the passed Configuration in place.
        configuration.colorMode = i;
    }
}
