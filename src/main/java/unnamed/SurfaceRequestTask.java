/*
 * Runnable that captures a Consumer and a Surface and, when run, passes both to one of two static
 * SurfaceRequest methods chosen by id.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class SurfaceRequestTask implements Runnable {
    public final int id;
    public final Surface surface;
    public final Consumer consumer;

    /**
     * The parameters come in the order consumer, surface, id, but the static calls take them as
     * consumer then surface.
     */
    public SurfaceRequestTask(Consumer consumer, Surface surface, int id) {
        this.id = id;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                SurfaceRequest.g(this.consumer, this.surface);
                return;
            // Every id except 0 runs SurfaceRequest.e.
            default:
                SurfaceRequest.e(this.consumer, this.surface);
                return;
        }
    }
}
