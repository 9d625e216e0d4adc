/*
 * Gives static call points for setting fields on the platform media metrics builders and for
 * testing a LogSessionId. Each setter changes the passed builder in place and discards the builder
 * it returns, so callers keep using their own reference.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

/**
 * Static wrappers around TrackChangeEvent.Builder and PlaybackMetrics.Builder setters and a
 * LogSessionId check.
 */
public abstract class MediaMetricsBuilders {

    /**
     * None of these setters checks its value; any int or String goes straight to the builder.
     */
    public static void setTrackBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setTrackChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    public static void setTrackCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void setTrackContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }

    public static void setTrackHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void setTrackSampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }

    public static void setTrackWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void setPlaybackStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    /**
     * Compares with equals against the platform's none constant, so an equal but distinct instance
     * also counts; a null id throws NullPointerException.
     */
    public static boolean isSessionIdNone(LogSessionId id) {
        return id.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
