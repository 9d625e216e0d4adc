/*
 * Guava Supplier that builds an object from a Context on each get. kind chooses among nine static
 * factories on AudioFocusManager, DefaultPreloadManager.Builder and ExoPlayer.Builder.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.audio.AudioFocusManager;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class ContextServiceSupplier implements Supplier {
    public final Context context;
    /**
     * Values 0 through 7 each pick a specific factory. Any value above 7 or below 0 falls through
     * to ExoPlayer.Builder.k, so an out-of-range kind does not fail here.
     */
    public final int kind;

    public ContextServiceSupplier(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        // get keeps no result, so each call runs the chosen factory again with the same Context.
        Context context = this.context;
        switch (this.kind) {
            case 0:
                return AudioFocusManager.b(context);
            case 1:
                return DefaultPreloadManager.Builder.a(context);
            case 2:
                return DefaultPreloadManager.Builder.d(context);
            case 3:
                return ExoPlayer.Builder.b(context);
            case 4:
                return ExoPlayer.Builder.e(context);
            case 5:
                return ExoPlayer.Builder.d(context);
            case 6:
                return ExoPlayer.Builder.u(context);
            case 7:
                return ExoPlayer.Builder.l(context);
            default:
                return ExoPlayer.Builder.k(context);
        }
    }
}
