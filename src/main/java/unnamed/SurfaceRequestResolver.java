/*
 * CallbackToFutureAdapter resolver that passes a shared AtomicReference, a string and the
 * completer to one of three static SurfaceRequest methods picked by id. Their return value becomes
 * the resolver's debug tag.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequestResolver implements CallbackToFutureAdapter.Resolver {
    /**
     * Held by reference, so whatever the static method stores in it is visible to every other
     * holder of the same AtomicReference.
     */
    public final AtomicReference reference;
    public final String mediaId;
    public final int id;

    public SurfaceRequestResolver(AtomicReference reference, String mediaId, int id) {
        this.id = id;
        this.reference = reference;
        this.mediaId = mediaId;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.id) {
            case 0:
                return SurfaceRequest.a(this.reference, this.mediaId, completer);
            case 1:
                return SurfaceRequest.h(this.reference, this.mediaId, completer);
            // Any id other than 0 or 1 calls SurfaceRequest.b.
            default:
                return SurfaceRequest.b(this.reference, this.mediaId, completer);
        }
    }
}
