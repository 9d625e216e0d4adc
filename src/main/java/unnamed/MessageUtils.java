/*
 * Passes the text straight to Toaster.d. The private constructor keeps the class static-only.
 */
package unnamed;

import com.hjq.toast.Toaster;

/**
 * Shows a message to the user as a toast.
 */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static void show(String message) {
        Toaster.d(message);
    }
}
