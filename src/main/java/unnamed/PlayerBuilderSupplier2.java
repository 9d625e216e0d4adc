/*
 * Wraps a TrackSelector as a Guava Supplier: get passes it to ExoPlayer.Builder.s when mode is 0
 * and to ExoPlayer.Builder.m for any other mode. The selector reference is stored once, so every
 * get hands over the same one.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier2 implements Supplier {
    public final TrackSelector trackSelector;
    public final int mode;

    public PlayerBuilderSupplier2(TrackSelector trackSelector, int i) {
        this.mode = i;
        this.trackSelector = trackSelector;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        TrackSelector trackSelector = this.trackSelector;
        switch (mode) {
            case 0:
                return ExoPlayer.Builder.s(trackSelector);
            default:
                return ExoPlayer.Builder.m(trackSelector);
        }
    }
}
