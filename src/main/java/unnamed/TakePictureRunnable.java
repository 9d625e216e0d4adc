/*
 * Runs one of two steps on a captured TakePictureManager when executed, picked by the kind fixed
 * at construction.
 */
package unnamed;

import androidx.camera.core.imagecapture.TakePictureManager;

public final class TakePictureRunnable implements Runnable {
    public final int kind;
    public final TakePictureManager manager;

    public TakePictureRunnable(TakePictureManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        TakePictureManager takePictureManager = this.manager;
        // Kind 0 calls the static b; any other kind calls issueNextRequest on the manager
        // directly.
        switch (kind) {
            case 0:
                TakePictureManager.b(takePictureManager);
                return;
            default:
                takePictureManager.issueNextRequest();
                return;
        }
    }
}
