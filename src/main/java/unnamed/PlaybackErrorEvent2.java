/*
 * Carries an analytics event time and a PlaybackException so that a ListenerSet can later hand
 * them to each AnalyticsListener. Mode 0 sends them to DefaultAnalyticsCollector.S and any other
 * mode sends them to f, both in the order event time, exception, listener.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PlaybackErrorEvent2 implements ListenerSet.Event {
    public final int mode;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException playbackException;

    /**
     * The mode is the last argument. The event time and exception are stored as given, with no
     * null check here.
     */
    public PlaybackErrorEvent2(final AnalyticsListener.EventTime eventTime, final PlaybackException playbackException, final int mode) {
        this.mode = mode;
        this.eventTime = eventTime;
        this.playbackException = playbackException;
    }

    @Override
    public final void invoke(final Object o) {
        // ListenerSet calls this once per listener, so every listener gets the same event time and
        // exception object.
        switch (this.mode) {
            case 0: {
                final AnalyticsListener analyticsListener2 = (AnalyticsListener)o;
                final PlaybackException playbackException2 = this.playbackException;
                final AnalyticsListener.EventTime eventTime2 = this.eventTime;
                DefaultAnalyticsCollector.S(eventTime2, playbackException2, analyticsListener2);
                return;
            }
            default: {
                final AnalyticsListener analyticsListener = (AnalyticsListener)o;
                final PlaybackException playbackException = this.playbackException;
                final AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.f(eventTime, playbackException, analyticsListener);
                return;
            }
        }
    }
}
