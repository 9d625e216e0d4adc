/*
 * Packs a target object and a long time value into a Runnable. When run, it passes both to one of
 * two static helpers, chosen by the id fixed at construction.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class EventDispatchRunnable implements Runnable {
    public final int id;
    public final Object target;
    public final long time;

    public EventDispatchRunnable(Object target, long time, int i) {
        this.id = i;
        this.target = target;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        long time = this.time;
        Object target = this.target;
        // The target's runtime type must match the id. Id 0 expects an
        // AudioRendererEventListener.EventDispatcher and any other id a PreloadMediaSource; a
        // mismatch throws ClassCastException.
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher.f((AudioRendererEventListener.EventDispatcher) target, time);
                return;
            default:
                PreloadMediaSource.e((PreloadMediaSource) target, time);
                return;
        }
    }
}
