/*
 * Packages one of three static PreloadMediaSource helpers as a Runnable bound to a single source,
 * so the call can be posted and run later. Kind 0 calls b, kind 1 calls c, and any other value
 * calls d; each gets the source captured at construction.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PreloadSourceTask implements Runnable {

    public final int kind;

    public final PreloadMediaSource source;

    public PreloadSourceTask(PreloadMediaSource preloadMediaSource, int i) {
        this.kind = i;
        this.source = preloadMediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        PreloadMediaSource preloadMediaSource = this.source;
        switch (i) {
            case 0:
                PreloadMediaSource.b(preloadMediaSource);
                return;
            case 1:
                PreloadMediaSource.c(preloadMediaSource);
                return;
            default:
                PreloadMediaSource.d(preloadMediaSource);
                return;
        }
    }
}
