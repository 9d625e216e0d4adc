/*
 * Runs one of two SettableSurface actions later as a Runnable. Kind 0 calls the static helper e,
 * and any other kind calls decrementUseCount on the surface.
 */
package unnamed;

import androidx.camera.core.processing.SettableSurface;

public final class SettableSurfaceTask implements Runnable {
    public final SettableSurface surface;
    public final int kind;

    public SettableSurfaceTask(SettableSurface settableSurface, int i) {
        this.kind = i;
        this.surface = settableSurface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SettableSurface settableSurface = this.surface;
        switch (i) {
            case 0:
                SettableSurface.e(settableSurface);
                return;
            default:
                // Each run of an instance with a non-zero kind calls decrementUseCount once, so
                // running it twice decrements twice.
                settableSurface.decrementUseCount();
                return;
        }
    }
}
