package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.DeferrableSurfaces;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * @Description Runnable that passes the captured ListenableFuture to DeferrableSurfaces (kind 0)
 *              or ImageCapture (any other kind).
 */
public final class ListenableFutureTask implements Runnable {

    /** 0 = DeferrableSurfaces, otherwise ImageCapture */
    public final int kind;

    public final ListenableFuture future;

    public ListenableFutureTask(int kind, ListenableFuture future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void run() {
        // The future is passed on as it is. run neither waits on it nor checks whether it is done.
        ListenableFuture future = this.future;
        if (kind != 0) {
            ImageCapture.c(future);
            return;
        }
        DeferrableSurfaces.d(future);
    }
}
