/*
 * Packs an analytics event time, an int and a long so that a ListenerSet can later deliver them to
 * each AnalyticsListener through invoke. The constructor used sets the mode, and the mode picks
 * which DefaultAnalyticsCollector static method gets the values.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsDispatchEvent implements ListenerSet.Event {
    /**
     * Only the constructors set this: 0 for the (int, long) argument order and 1 for the (long,
     * int) order.
     */
    public final int mode;
    public final AnalyticsListener.EventTime eventTime;
    public final int intValue;
    public final long longValue;

    /**
     * The two overloads differ only in argument order. A call like (t, 3, 500L) picks this one and
     * (t, 500L, 3) picks the other. Two int literals such as (t, 3, 5) match both overloads and
     * will not compile.
     */
    public AnalyticsDispatchEvent(final AnalyticsListener.EventTime eventTime, final int intValue, final long longValue) {
        this.mode = 0;
        this.eventTime = eventTime;
        this.intValue = intValue;
        this.longValue = longValue;
    }

    public AnalyticsDispatchEvent(final AnalyticsListener.EventTime eventTime, final long longValue, final int intValue) {
        this.mode = 1;
        this.eventTime = eventTime;
        this.longValue = longValue;
        this.intValue = intValue;
    }

    @Override
    public final void invoke(final Object o) {
        // Both branches pass the event time, the int, the long and then the listener, in that
        // order. Only the target method differs.
        switch (this.mode) {
            case 0: {
                final AnalyticsListener analyticsListener = (AnalyticsListener)o;
                final long longValue = this.longValue;
                final AnalyticsListener.EventTime eventTime = this.eventTime;
                final int intValue = this.intValue;
                DefaultAnalyticsCollector.u(eventTime, intValue, longValue, analyticsListener);
                return;
            }
            default: {
                final AnalyticsListener analyticsListener2 = (AnalyticsListener)o;
                final int intValue2 = this.intValue;
                final AnalyticsListener.EventTime eventTime2 = this.eventTime;
                final long longValue2 = this.longValue;
                DefaultAnalyticsCollector.Q(eventTime2, intValue2, longValue2, analyticsListener2);
                return;
            }
        }
    }
}
