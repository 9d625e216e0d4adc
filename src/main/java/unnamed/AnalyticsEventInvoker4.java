/*
 * Stores an event time, a name and two long values so a ListenerSet can later deliver them to each
 * AnalyticsListener through one of two DefaultAnalyticsCollector static methods.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker4
implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String name;
    public final long startValue;
    public final long endValue;

    /**
     * The kind is the last parameter but is stored first. It decides which collector method invoke
     * calls.
     */
    public AnalyticsEventInvoker4(AnalyticsListener.EventTime eventTime, String string, long l, long l2, int n) {
        this.kind = n;
        this.eventTime = eventTime;
        this.name = string;
        this.startValue = l;
        this.endValue = l2;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.kind) {
            default: {
                DefaultAnalyticsCollector.d(this.eventTime, this.name, this.startValue, this.endValue, (AnalyticsListener)object);
                return;
            }
            // Kind 0 falls out of the switch into a0, and any other kind uses d. The object passed
            // in must be an AnalyticsListener, or the cast throws.
            case 0: 
        }
        DefaultAnalyticsCollector.a0(this.eventTime, this.name, this.startValue, this.endValue, (AnalyticsListener)object);
    }
}
