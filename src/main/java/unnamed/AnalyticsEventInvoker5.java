package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * ListenerSet event that passes the captured event time, format and decoder reuse evaluation with
 * the listener to one of two DefaultAnalyticsCollector static methods, chosen by kind.
 */
public final class AnalyticsEventInvoker5 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    public AnalyticsEventInvoker5(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation,
                                  int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls x and any other kind calls l. Both get the event time, format and
        // evaluation captured at construction, together with the listener supplied by the
        // ListenerSet.
        switch (kind) {
            case 0:
                // The listener cast throws ClassCastException if the set holds anything other than
                // an AnalyticsListener.
                DefaultAnalyticsCollector.x(eventTime, format, evaluation, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.l(eventTime, format, evaluation, (AnalyticsListener) listener);
                break;
        }
    }
}
