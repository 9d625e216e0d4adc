/*
 * One ListenerSet event type stands for seven different analytics callbacks. The constructor
 * stores an event time, a window index and a kind. invoke uses the kind to pick which
 * DefaultAnalyticsCollector static method it calls with those two values and the listener. Kinds 0
 * to 5 each map to their own method, and any other value falls through to the default branch.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher3
implements ListenerSet.Event {
    /**
     * Chooses the target method in invoke. Values outside 0 to 5 are not rejected: for example,
     * kind 6 or kind -1 both reach r0.
     */
    public final int kind;
    
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;

    /**
     * Note the argument order: the second parameter becomes windowIndex and the third becomes
     * kind. So new AnalyticsEventDispatcher3(t, 2, 0) dispatches kind 0 with window index 2.
     */
    public AnalyticsEventDispatcher3(AnalyticsListener.EventTime eventTime, int n, int n2) {
        this.kind = n2;
        this.eventTime = eventTime;
        this.windowIndex = n;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.kind) {
            case 0: {
                int n = this.windowIndex;
                DefaultAnalyticsCollector.E(this.eventTime, n, (AnalyticsListener)object);
                return;
            }
            case 1: {
                int n = this.windowIndex;
                DefaultAnalyticsCollector.J(this.eventTime, n, (AnalyticsListener)object);
                return;
            }
            case 2: {
                int n = this.windowIndex;
                DefaultAnalyticsCollector.h0(this.eventTime, n, (AnalyticsListener)object);
                return;
            }
            case 3: {
                int n = this.windowIndex;
                DefaultAnalyticsCollector.s(this.eventTime, n, (AnalyticsListener)object);
                return;
            }
            case 4: {
                int n = this.windowIndex;
                DefaultAnalyticsCollector.e(this.eventTime, n, (AnalyticsListener)object);
                return;
            }
            case 5: {
                int n = this.windowIndex;
                DefaultAnalyticsCollector.T(this.eventTime, n, (AnalyticsListener)object);
                return;
            }
            default: {
                int n = this.windowIndex;
                DefaultAnalyticsCollector.r0(this.eventTime, n, (AnalyticsListener)object);
            }
        }
    }
}
