/*
 * ListenerSet event that forwards a stored MediaSourceHolder and the notified listener to one of
 * two BasePreloadManager static methods. Kind 0 routes to f, and any other kind routes to d.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

public final class BasePreloadHolderEvent
implements ListenerSet.Event {
    public final int kind;
    
    public final BasePreloadManager.MediaSourceHolder holder;

    public BasePreloadHolderEvent(BasePreloadManager.MediaSourceHolder mediasourceholder, int i) {
        this.kind = i;
        this.holder = mediasourceholder;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.kind) {
            case 0: {
                BasePreloadManager.f(this.holder, (PreloadManagerListener)object);
                return;
            }
            default: {
                BasePreloadManager.d(this.holder, (PreloadManagerListener)object);
            }
        }
    }
}
