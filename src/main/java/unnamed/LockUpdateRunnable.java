/*
 * Applies a lock state change whenever the runnable executes. Run passes a shared AtomicBoolean
 * and two flags to WakeLockManager.a for kind 0, or to WifiLockManager.a for any other kind.
 */
package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LockUpdateRunnable
implements Runnable {
    public final int kind;
    public final Object target;
    public final AtomicBoolean flag;
    public final boolean enabled;
    public final boolean forced;

    /**
     * Only the AtomicBoolean's reference is stored, so its value is read when run executes, not
     * when the runnable is built.
     */
    public LockUpdateRunnable(Object object, AtomicBoolean atomicBoolean, boolean bl, boolean bl2, int n) {
        this.kind = n;
        this.target = object;
        this.flag = atomicBoolean;
        this.enabled = bl;
        this.forced = bl2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                WifiLockManager.a((WifiLockManager)this.target, this.flag, this.enabled, this.forced);
                return;
            }
            case 0: 
        }
        WakeLockManager.a((WakeLockManager)this.target, this.flag, this.enabled, this.forced);
    }
}
