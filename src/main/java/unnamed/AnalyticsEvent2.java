/*
 * Packs an analytics event time, a window index and two long millisecond values so a listener set
 * can deliver them to each AnalyticsListener later. invoke casts its argument to AnalyticsListener
 * and hands all four values to DefaultAnalyticsCollector.c when kind is 0, or to
 * DefaultAnalyticsCollector.g0 for any other kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEvent2 implements ListenerSet.Event {
    /**
     * Selects the target in invoke. 0 picks c and every other value, negative ones included, picks
     * g0.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long mediaTimeMs;
    public final long positionMs;

    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, int windowIndex, long mediaTimeMs, long positionMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.mediaTimeMs = mediaTimeMs;
        this.positionMs = positionMs;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int windowIndex = this.windowIndex;
        long mediaTimeMs = this.mediaTimeMs;
        long positionMs = this.positionMs;
        // Throws ClassCastException if the listener set passes an object that is not an
        // AnalyticsListener.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.c(eventTime, windowIndex, mediaTimeMs, positionMs, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.g0(eventTime, windowIndex, mediaTimeMs, positionMs, analyticsListener);
                return;
        }
    }
}
