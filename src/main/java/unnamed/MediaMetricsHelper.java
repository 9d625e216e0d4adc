/*
 * Static setters and factories for the android.media.metrics builders used in playback reporting.
 * They cover PlaybackMetrics fields such as byte counts, frame counts, durations and DRM type,
 * TrackChangeEvent fields such as language and sample rate, and new NetworkEvent and
 * TrackChangeEvent builders. Most setters discard the builder the platform returns; only the two
 * player-identity methods return it, so a caller can chain from those.
 */
package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class MediaMetricsHelper {
    public static void withNetworkBytesRead(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkBytesRead(value);
    }

    public static void withVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }

    public static void withVideoFramesPlayed(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesPlayed(value);
    }

    public static void withStreamSource(PlaybackMetrics.Builder builder, int value) {
        builder.setStreamSource(value);
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    /**
     * Writes a fixed player name instead of one supplied by the caller, so every metrics record
     * built through this method reports the same name.
     */
    public static PlaybackMetrics.Builder withDefaultPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    /**
     * The int goes to the builder's constructor, so the track type is fixed when the builder is
     * created, and no method here changes it afterwards.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int value) {
        return new TrackChangeEvent.Builder(value);
    }

    public static void withPlaybackType(PlaybackMetrics.Builder builder, int value) {
        builder.setPlaybackType(value);
    }

    public static void withMediaDurationMillis(PlaybackMetrics.Builder builder, long value) {
        builder.setMediaDurationMillis(value);
    }

    public static void withAudioSampleRate(TrackChangeEvent.Builder builder, int value) {
        builder.setAudioSampleRate(value);
    }

    public static void withLanguage(TrackChangeEvent.Builder builder, String value) {
        builder.setLanguage(value);
    }

    /**
     * Like withDefaultPlayerName, this writes a constant string, which changes only if this line
     * is edited.
     */
    public static PlaybackMetrics.Builder withDefaultPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.9.2");
    }

    public static void withDrmType(PlaybackMetrics.Builder builder, int value) {
        builder.setDrmType(value);
    }

    public static void withNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkTransferDurationMillis(value);
    }

    public static void withLanguageRegion(TrackChangeEvent.Builder builder, String value) {
        builder.setLanguageRegion(value);
    }

    public static void withAudioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
        builder.setAudioUnderrunCount(value);
    }
}
