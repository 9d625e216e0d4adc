/*
 * Static wrappers over WindowInsetsController appearance flags and the insets builder.
 * setSystemBarsAppearance changes only the bits set in its mask argument.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper2 {
    public static void setEmptySystemBarsAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    /**
     * The value n is applied under mask 8, so only that bit changes and all other appearance bits
     * keep their state.
     */
    public static void setLightStatusBarsAppearance(WindowInsetsController windowInsetsController, int n) {
        windowInsetsController.setSystemBarsAppearance(n, 8);
    }

    public static void resetInsetsIgnoringVisibility(WindowInsets.Builder builder, int n) {
        builder.setInsetsIgnoringVisibility(n, Insets.NONE);
    }

    /**
     * Passing 0 under mask n clears every bit set in n.
     */
    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController, int n) {
        windowInsetsController.setSystemBarsAppearance(0, n);
    }

    public static void setLightNavigationBarsAppearance(WindowInsetsController windowInsetsController, int n) {
        windowInsetsController.setSystemBarsAppearance(n, 16);
    }
}
