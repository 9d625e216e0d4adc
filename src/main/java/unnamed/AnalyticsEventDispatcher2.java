/*
 * Captures an analytics event time and a long value so that a listener set can replay one event to
 * each listener. invoke is called once per AnalyticsListener and forwards the same time and value,
 * plus that listener, to a static DefaultAnalyticsCollector method picked by kind. Kinds 0, 1 and
 * 2 pick distinct methods, and any other kind uses the fourth.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher2 implements ListenerSet.Event {
    public final int kind;

    public final AnalyticsListener.EventTime time;

    /**
     * Both this and time are final, so every listener in one delivery round receives identical
     * arguments.
     */
    public final long value;

    public AnalyticsEventDispatcher2(AnalyticsListener.EventTime eventTime, long j, int i) {
        this.kind = i;
        this.time = eventTime;
        this.value = j;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.V(this.time, this.value, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.k0(this.time, this.value, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.j(this.time, this.value, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.h(this.time, this.value, (AnalyticsListener) obj);
                return;
        }
    }
}
