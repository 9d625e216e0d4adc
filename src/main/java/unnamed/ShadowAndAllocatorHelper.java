/*
 * Static setters: two clear a BottomAppBar's outline ambient or spot shadow color, and one selects
 * the hardware allocator for an ImageDecoder.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class ShadowAndAllocatorHelper {
    public static void clearAmbientShadowColor(BottomAppBar bottomAppBar) {
        // Color 0 is fully transparent in ARGB, so no ambient shadow tint is drawn;
        // clearSpotShadowColor does the same for the spot shadow.
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        // 3 is ImageDecoder.ALLOCATOR_HARDWARE.
        imageDecoder.setAllocator(3);
    }

    public static void clearSpotShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(0);
    }
}
