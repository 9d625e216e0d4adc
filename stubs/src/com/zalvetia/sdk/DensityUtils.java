// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

import android.content.Context;

public abstract class DensityUtils {

    /** dp to px, rounded half up. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** sp to px, rounded half up. */
    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
