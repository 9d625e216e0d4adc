/*
 * Single-event adapter for a media3 listener set. Each instance carries one event time and a type
 * code. When the set delivers the event to a listener, the code picks which static helper on the
 * default analytics collector is called with that event time and the listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    /**
     * Codes 0 to 3 each select their own helper; 4 and any other value fall through to the default
     * helper.
     */
    public final int type;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, int i) {
        this.type = i;
        this.eventTime = eventTime;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.type;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // The listener set passes listeners as plain objects, so this cast throws
        // ClassCastException if a listener of any other type is registered in the set.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.b0(eventTime, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.n(eventTime, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.f0(eventTime, analyticsListener);
                return;
            case 3:
                DefaultAnalyticsCollector.s0(eventTime, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.W(eventTime, analyticsListener);
                return;
        }
    }
}
