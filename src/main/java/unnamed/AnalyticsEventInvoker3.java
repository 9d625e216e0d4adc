/*
 * Packs an analytics event time, an int and a boolean into a ListenerSet.Event. When the listener
 * set invokes it for each listener, the stored values go to one of three static
 * DefaultAnalyticsCollector methods, chosen by mode. The fields are final and set once by a
 * constructor, so every listener in one dispatch gets the same values.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event {
    public final int mode;
    public final AnalyticsListener.EventTime eventTime;
    public final int value;
    public final boolean flag;

    @Override
    public final void invoke(Object obj) {
        // Mode 0 goes to n0, mode 1 to i0, and any other mode to G. Each call receives the
        // listener cast to AnalyticsListener, so an object of another type throws
        // ClassCastException here.
        switch (this.mode) {
            case 0:
                int i = this.value;
                AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.n0(eventTime, i, this.flag, (AnalyticsListener) obj);
                return;
            case 1:
                boolean z = this.flag;
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                DefaultAnalyticsCollector.i0(eventTime2, this.value, z, (AnalyticsListener) obj);
                return;
            default:
                int i2 = this.value;
                AnalyticsListener.EventTime eventTime3 = this.eventTime;
                DefaultAnalyticsCollector.G(eventTime3, i2, this.flag, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * The value comes before the mode. For example, (time, 5, 2, true) stores value 5 and mode 2,
     * which routes to G.
     */
    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, int i, int i2, boolean z) {
        this.mode = i2;
        this.eventTime = eventTime;
        this.flag = z;
        this.value = i;
    }

    /**
     * Fixes mode at 1, so objects built here always route to i0.
     */
    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, int i, boolean z) {
        this.mode = 1;
        this.eventTime = eventTime;
        this.value = i;
        this.flag = z;
    }
}
