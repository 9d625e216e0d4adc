/*
 * Guava Supplier that holds a MediaSource.Factory. On each get it passes the factory to one of
 * four static ExoPlayer.Builder helpers, selected by the id fixed at construction.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class MediaSourceSupplier implements Supplier {
    public final int id;
    public final MediaSource.Factory factory;

    public MediaSourceSupplier(MediaSource.Factory factory, int i) {
        this.id = i;
        this.factory = factory;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int i = this.id;
        MediaSource.Factory factory = this.factory;
        // Ids 0, 1 and 2 map to helpers j, p and c, and every other id uses h. Each get calls the
        // helper again, and nothing here caches the result.
        switch (i) {
            case 0:
                return ExoPlayer.Builder.j(factory);
            case 1:
                return ExoPlayer.Builder.p(factory);
            case 2:
                return ExoPlayer.Builder.c(factory);
            default:
                return ExoPlayer.Builder.h(factory);
        }
    }
}
