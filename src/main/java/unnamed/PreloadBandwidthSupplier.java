/*
 * Guava Supplier that hands its stored BandwidthMeter to one of three builder static methods and
 * returns the result. Kind 0 uses DefaultPreloadManager.Builder.b, kind 1 uses
 * ExoPlayer.Builder.t, and any other value uses ExoPlayer.Builder.i. Nothing is cached, so each
 * get call runs the chosen method again.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

public final class PreloadBandwidthSupplier
implements Supplier {
    public final int kind;
    
    public final BandwidthMeter meter;

    public PreloadBandwidthSupplier(BandwidthMeter bandwidthmeter, int i) {
        this.kind = i;
        this.meter = bandwidthmeter;
    }

    @Override
    public final Object get() {
        return switch (this.kind) {
            case 0 -> {
                yield DefaultPreloadManager.Builder.b(this.meter);
            }
            case 1 -> {
                yield ExoPlayer.Builder.t(this.meter);
            }
            default -> {
                yield ExoPlayer.Builder.i(this.meter);
            }
        };
    }
}
