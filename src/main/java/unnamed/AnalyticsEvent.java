/*
 * ListenerSet event that carries an event time and an audio track configuration. For each listener
 * it is invoked with, it calls a static DefaultAnalyticsCollector method: K for kind 0 and X for
 * any other kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AnalyticsEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final AudioSink.AudioTrackConfig trackConfig;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime2, AudioSink.AudioTrackConfig trackConfig2, int kind2) {
        this.kind = kind2;
        this.eventTime = eventTime2;
        this.trackConfig = trackConfig2;
    }

    @Override
    public final void invoke(Object obj) {
        // The listener set passes each listener in as obj, so the cast requires that set to hold
        // AnalyticsListener instances only.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.K(this.eventTime, this.trackConfig, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.X(this.eventTime, this.trackConfig, (AnalyticsListener) obj);
                return;
        }
    }
}
