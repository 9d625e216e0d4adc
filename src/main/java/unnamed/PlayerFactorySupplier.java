/*
 * Wraps one RenderersFactory as a Guava Supplier whose get call passes it to one of five static
 * builder helpers. Kind 0 uses DefaultPreloadManager.Builder.e, and the other kinds use
 * ExoPlayer.Builder's a, f, q or n. Each get makes a fresh call rather than caching a result.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class PlayerFactorySupplier implements Supplier {
    public final int kind;
    public final RenderersFactory renderersFactory;

    public PlayerFactorySupplier(RenderersFactory factory, int i) {
        kind = i;
        renderersFactory = factory;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        RenderersFactory renderersFactory = this.renderersFactory;
        // Kinds 1 to 3 choose a, f and q, and everything else, including a negative kind, reaches
        // n.
        switch (kind) {
            case 0:
                return DefaultPreloadManager.Builder.e(renderersFactory);
            case 1:
                return ExoPlayer.Builder.a(renderersFactory);
            case 2:
                return ExoPlayer.Builder.f(renderersFactory);
            case 3:
                return ExoPlayer.Builder.q(renderersFactory);
            default:
                return ExoPlayer.Builder.n(renderersFactory);
        }
    }
}
