/*
 * Holds one event time and one boolean. When a media3 ListenerSet delivers the event to each
 * AnalyticsListener, it forwards them to one of four static DefaultAnalyticsCollector methods
 * picked by kind. Every field is final, so the same instance can be invoked once per registered
 * listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;

    /**
     * The constructor order differs from the field order: kind is the middle int and the boolean
     * comes last.
     */
    public AnalyticsEventInvoker2(AnalyticsListener.EventTime time, int i, boolean z) {
        kind = i;
        eventTime = time;
        flag = z;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0, 1 and 2 map to F, M and t0, and any other value, including a negative one,
        // falls through to U. Each branch casts the argument to AnalyticsListener, so any other
        // object throws.
        switch (kind) {
            case 0:
                {
                    boolean flag = this.flag;
                    AnalyticsListener listener = (AnalyticsListener) obj;
                    DefaultAnalyticsCollector.F(eventTime, flag, listener);
                    return;
                }
            case 1:
                {
                    boolean flag = this.flag;
                    AnalyticsListener listener = (AnalyticsListener) obj;
                    DefaultAnalyticsCollector.M(eventTime, flag, listener);
                    return;
                }
            case 2:
                {
                    boolean flag = this.flag;
                    AnalyticsListener listener = (AnalyticsListener) obj;
                    DefaultAnalyticsCollector.t0(eventTime, flag, listener);
                    return;
                }
            default:
                {
                    boolean flag = this.flag;
                    AnalyticsListener listener = (AnalyticsListener) obj;
                    DefaultAnalyticsCollector.U(eventTime, flag, listener);
                    return;
                }
        }
    }
}
