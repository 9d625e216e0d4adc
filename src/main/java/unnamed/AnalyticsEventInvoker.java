/*
 * Packages an event time and decoder counters so a ListenerSet can deliver one of four
 * DefaultAnalyticsCollector callbacks to each listener it notifies. The kind, set once in the
 * constructor, picks the callback. The same captured values are passed unchanged on every invoke,
 * so one instance can be replayed across all listeners.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = decoderCounters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kinds 0 to 2 map to distinct callbacks and any other kind uses the default branch. The
        // listener argument is cast to AnalyticsListener, so a foreign object throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.v(this.eventTime, this.counters, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.Y(this.eventTime, this.counters, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.k(this.eventTime, this.counters, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.i(this.eventTime, this.counters, (AnalyticsListener) obj);
                return;
        }
    }
}
