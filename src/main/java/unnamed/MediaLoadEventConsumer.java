/*
 * Carries one load event's LoadEventInfo and MediaLoadData so an event dispatcher can deliver them
 * to each MediaSourceEventListener. accept casts the listener and passes the dispatcher, info,
 * data and listener to EventDispatcher.f for kind 0, or to EventDispatcher.g for any other kind.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaLoadEventConsumer implements Consumer {
    /**
     * Set at construction, so one instance calls the same static target for every listener it is
     * handed.
     */
    public final int kind;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData loadData;

    public MediaLoadEventConsumer(MediaSourceEventListener.EventDispatcher eventDispatcher, LoadEventInfo loadInfo, MediaLoadData loadData, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        MediaLoadData mediaLoadData = this.loadData;
        LoadEventInfo loadEventInfo = this.loadInfo;
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // A non-listener argument throws ClassCastException before either target runs.
        MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) obj;
        switch (kind) {
            case 0:
                MediaSourceEventListener.EventDispatcher.f(eventDispatcher, loadEventInfo, mediaLoadData, mediaSourceEventListener);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.g(eventDispatcher, loadEventInfo, mediaLoadData, mediaSourceEventListener);
                return;
        }
    }
}
