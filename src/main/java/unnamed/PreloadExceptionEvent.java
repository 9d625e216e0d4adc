/*
 * ListenerSet event that passes a stored PreloadException and the notified PreloadManagerListener
 * to BasePreloadManager.b when kind is 0, and to BasePreloadManager.g for any other kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

public final class PreloadExceptionEvent
implements ListenerSet.Event {
    public final int kind;
    
    public final PreloadException exception;

    /**
     * invoke reads only the stored field, so the same exception object is delivered to every
     * listener the ListenerSet invokes.
     */
    public PreloadExceptionEvent(PreloadException preloadexception, int i) {
        this.kind = i;
        this.exception = preloadexception;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.kind) {
            case 0: {
                BasePreloadManager.b(this.exception, (PreloadManagerListener)object);
                return;
            }
            default: {
                BasePreloadManager.g(this.exception, (PreloadManagerListener)object);
            }
        }
    }
}
