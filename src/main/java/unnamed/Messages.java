/*
 * Sends the text unchanged to Toaster.d. It holds no state and cannot be instantiated.
 */
package unnamed;

import com.hjq.toast.Toaster;

/**
 * Shows a message to the user as a toast.
 */
public final class Messages {
    private Messages() {
    }

    public static void show(String message) {
        Toaster.d(message);
    }
}
