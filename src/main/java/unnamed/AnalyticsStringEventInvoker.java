/*
 * Binds an event time and a string so a media3 ListenerSet can pass them to each
 * AnalyticsListener. It routes them to one of two static DefaultAnalyticsCollector methods chosen
 * by kind. Its fields are final, so one instance serves every listener in the set.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsStringEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String text;

    /**
     * Kind is the last constructor argument, after the string.
     */
    public AnalyticsStringEventInvoker(AnalyticsListener.EventTime time, String s, int i) {
        kind = i;
        eventTime = time;
        text = s;
    }

    @Override
    public final void invoke(Object obj) {
        // Only kind 0 reaches m, and every other value, not only 1, reaches o0.
        switch (kind) {
            case 0:
                {
                    String text = this.text;
                    AnalyticsListener listener = (AnalyticsListener) obj;
                    DefaultAnalyticsCollector.m(eventTime, text, listener);
                    return;
                }
            default:
                {
                    String text = this.text;
                    AnalyticsListener listener = (AnalyticsListener) obj;
                    DefaultAnalyticsCollector.o0(eventTime, text, listener);
                    return;
                }
        }
    }
}
