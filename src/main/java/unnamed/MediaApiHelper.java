/*
 * Static one-line wrappers over newer Android media and view APIs. They create MediaRecorder
 * instances and metrics event builders, set fields on a TrackChangeEvent.Builder, apply a surface
 * transaction on draw, build a RoundedCorner and cast an object to OutcomeReceiver. The class
 * holds no state, so the calls do not depend on each other's order.
 */
package unnamed;

import android.content.Context;
import android.media.MediaRecorder;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.OutcomeReceiver;
import android.view.AttachedSurfaceControl;
import android.view.RoundedCorner;
import android.view.SurfaceControl;

public abstract class MediaApiHelper {
    /**
     * Passes the literal 1 as the track state, while withTrackStateOff passes 0. These are the
     * only two track states this class can set.
     */
    public static void withTrackStateOn(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }

    public static MediaRecorder createRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public static void withTrackStateOff(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    /**
     * Has the same body as createRecorder: both call the Context constructor of MediaRecorder.
     */
    public static MediaRecorder createRecorderCompat(Context context) {
        return new MediaRecorder(context);
    }

    public static void withVideoFrameRate(TrackChangeEvent.Builder builder, float value) {
        builder.setVideoFrameRate(value);
    }

    public static void withTrackChangeReason(TrackChangeEvent.Builder builder, int value) {
        builder.setTrackChangeReason(value);
    }

    /**
     * The transaction is handed to applyTransactionOnDraw instead of being applied at once, so its
     * changes are tied to the control's next drawn frame.
     */
    public static void applyTransactionOnDrawFor(AttachedSurfaceControl control, SurfaceControl.Transaction transaction) {
        control.applyTransactionOnDraw(transaction);
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * Unchecked cast: a value that is not an OutcomeReceiver throws ClassCastException here, while
     * null passes through as null.
     */
    public static OutcomeReceiver castOutcomeReceiver(Object value) {
        return (OutcomeReceiver)value;
    }

    public static RoundedCorner newRoundedCorner(int position, int radius, int centerX, int centerY) {
        return new RoundedCorner(position, radius, centerX, centerY);
    }

    public static void noOp() {
        // empty
    }
}
