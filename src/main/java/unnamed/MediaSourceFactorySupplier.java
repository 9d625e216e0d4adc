/*
 * Guava Supplier that builds a media source factory result from a stored Supplier and Consumer. It
 * calls ProgressiveMediaSource.Factory.b for kind 0 and SingleSampleMediaSource.Factory.a for any
 * other kind.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;

import com.google.common.base.Supplier;

public final class MediaSourceFactorySupplier implements Supplier {
    public final int kind;
    public final Supplier supplier;
    public final Consumer consumer;

    public MediaSourceFactorySupplier(Supplier supplier, Consumer consumer, int i) {
        this.kind = i;
        this.supplier = supplier;
        this.consumer = consumer;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        // Nothing is cached, so the chosen factory method runs again on every get.
        switch (kind) {
            case 0:
                return ProgressiveMediaSource.Factory.b(this.supplier, this.consumer);
            default:
                return SingleSampleMediaSource.Factory.a(this.supplier, this.consumer);
        }
    }
}
