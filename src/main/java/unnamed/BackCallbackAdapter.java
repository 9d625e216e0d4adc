/*
 * Routes a system back-invoked callback to one of three targets, chosen by the kind given when
 * constructed, so one class serves several back handlers.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onBackInvoked() {
        // Kind 0 casts target to MaterialBackHandler, 1 to OnBackInvokedInput, any other value to
        // Runnable; a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((MaterialBackHandler) this.target).handleBackInvoked();
                return;
            case 1:
                OnBackInvokedInput.a((OnBackInvokedInput) this.target);
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
