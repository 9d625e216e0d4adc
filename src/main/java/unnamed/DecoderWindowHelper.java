/*
 * Static one-line setters for the window display-cutout layout mode and for ImageDecoder memory
 * and allocator choices; each one changes the passed object in place and returns nothing.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public abstract class DecoderWindowHelper {
    public static void enableShortEdgesCutoutMode(WindowManager.LayoutParams layoutParams) {
        // 1 is the platform's LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; applyShortEdgesCutoutMode
        // below writes the same value.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void setAlwaysCutoutMode(WindowManager.LayoutParams layoutParams) {
        // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        // 0 is ImageDecoder.MEMORY_POLICY_LOW_RAM.
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
        imageDecoder.setAllocator(1);
    }

    public static void applyShortEdgesCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
