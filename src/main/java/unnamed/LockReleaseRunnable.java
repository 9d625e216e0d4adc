/*
 * Captures a lock manager and two flags so that a later run passes them to that manager class's
 * static c helper. Id 0 treats the manager as a WakeLockManager and any other id as a
 * WifiLockManager.
 */
package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

public final class LockReleaseRunnable implements Runnable {
    public final int id;
    public final boolean enabled;
    public final boolean active;
    /**
     * Typed as Object so that one class covers both manager kinds. Its runtime type must match the
     * id, or the cast in run throws ClassCastException.
     */
    public final Object manager;

    public LockReleaseRunnable(Object manager, boolean enabled, boolean active, int i) {
        this.id = i;
        this.manager = manager;
        this.enabled = enabled;
        this.active = active;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        boolean active = this.active;
        boolean enabled = this.enabled;
        Object manager = this.manager;
        // The flags are passed in the same order for both managers, enabled first and then active.
        switch (i) {
            case 0:
                WakeLockManager.c((WakeLockManager) manager, enabled, active);
                return;
            default:
                WifiLockManager.c((WifiLockManager) manager, enabled, active);
                return;
        }
    }
}
