/*
 * Produces a result from AsynchronousMediaCodecAdapter.Factory for a fixed track-type integer,
 * with kind choosing between two static helpers. Each get call makes a fresh call rather than
 * caching.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter;

import com.google.common.base.Supplier;

public final class AsyncCodecFactorySupplier implements Supplier {
    public final int kind;
    public final int trackType;

    /**
     * The first argument becomes trackType and the second becomes kind, the reverse of the field
     * order, so swapping them silently changes both.
     */
    public AsyncCodecFactorySupplier(int i, int i1) {
        kind = i1;
        trackType = i;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        int trackType = this.trackType;
        switch (kind) {
            case 0:
                return AsynchronousMediaCodecAdapter.Factory.b(trackType);
            default:
                return AsynchronousMediaCodecAdapter.Factory.a(trackType);
        }
    }
}
