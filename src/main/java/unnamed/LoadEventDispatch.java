/*
 * One class carries four captured values and serves two callback shapes. As a ListenerSet.Event it
 * replays an analytics event to each AnalyticsListener it is handed. As a Consumer it replays a
 * load event to a MediaSourceEventListener. What the generic fields hold depends on the
 * constructor used: the first stores two PositionInfo values, the second a LoadEventInfo and a
 * MediaLoadData.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class LoadEventDispatch implements ListenerSet.Event, Consumer {
    public final int id;
    /**
     * Holds an EventTime or an EventDispatcher, whichever the constructor received; each method
     * casts it to the type it expects.
     */
    public final Object target;
    public final int windowIndex;
    public final Object loadInfo;
    public final Object loadData;

    /**
     * Fixes id to 0, so invoke takes the position branch. Here loadInfo and loadData hold the old
     * and new PositionInfo, not load data.
     */
    public LoadEventDispatch(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int windowIndex) {
        this.id = 0;
        this.target = eventTime;
        this.windowIndex = windowIndex;
        this.loadInfo = oldPosition;
        this.loadData = newPosition;
    }

    /**
     * With id 0, invoke would cast these values to PositionInfo and throw ClassCastException; only
     * a nonzero id reaches the load branch.
     */
    public LoadEventDispatch(Object target, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int windowIndex, int id) {
        this.id = id;
        this.target = target;
        this.loadInfo = loadEventInfo;
        this.loadData = mediaLoadData;
        this.windowIndex = windowIndex;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.id) {
            case 0:
                // The argument order differs between branches: windowIndex is second here but
                // fourth in the load branch.
                DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) this.target, this.windowIndex, (Player.PositionInfo) this.loadInfo, (Player.PositionInfo) this.loadData, (AnalyticsListener) obj);
                return;
            default:
                // Any nonzero id comes here and needs target to be an EventTime, so an instance
                // whose target is an EventDispatcher fails this cast.
                DefaultAnalyticsCollector.q((AnalyticsListener.EventTime) this.target, (LoadEventInfo) this.loadInfo, (MediaLoadData) this.loadData, this.windowIndex, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // accept ignores id and always casts target to EventDispatcher, so it works only on
        // instances built by the second constructor with such a target.
        MediaSourceEventListener.EventDispatcher.c((MediaSourceEventListener.EventDispatcher) this.target, (LoadEventInfo) this.loadInfo, (MediaLoadData) this.loadData, this.windowIndex, (MediaSourceEventListener) obj);
    }
}
