/*
 * Wraps work for a BasePreloadManager in a Runnable. It captures the manager, a MediaSource and a
 * Guava Predicate, and running it calls static helper a for kind 0 or h for any other kind.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;

import com.google.common.base.Predicate;

public final class PreloadRunnable implements Runnable {
    public final int kind;
    public final BasePreloadManager manager;
    public final MediaSource source;
    public final Predicate predicate;

    /**
     * Kind is the last argument, and the three references are stored as given.
     */
    public PreloadRunnable(BasePreloadManager manager, MediaSource source, Predicate predicate, int i) {
        kind = i;
        this.manager = manager;
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Predicate predicate = this.predicate;
        MediaSource source = this.source;
        BasePreloadManager manager = this.manager;
        // Both branches receive identical arguments, so kind alone decides which helper runs.
        switch (kind) {
            case 0:
                BasePreloadManager.a(manager, source, predicate);
                return;
            default:
                BasePreloadManager.h(manager, source, predicate);
                return;
        }
    }
}
