/*
 * Hands one stored LoadControl, when get is called, to a player builder helper chosen by kind. The
 * choices are a DefaultPreloadManager.Builder helper or one of two ExoPlayer.Builder helpers.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
    public final int kind;
    public final LoadControl loadControl;

    public PlayerBuilderSupplier(LoadControl control, int i) {
        kind = i;
        loadControl = control;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        LoadControl loadControl = this.loadControl;
        // Only 0 and 1 are matched exactly, and any other kind returns ExoPlayer.Builder.v.
        switch (kind) {
            case 0:
                return DefaultPreloadManager.Builder.c(loadControl);
            case 1:
                return ExoPlayer.Builder.g(loadControl);
            default:
                return ExoPlayer.Builder.v(loadControl);
        }
    }
}
