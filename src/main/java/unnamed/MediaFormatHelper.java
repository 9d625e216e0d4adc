/*
 * Groups direct calls to MediaFormat, MediaCodecInfo and SurfaceControl APIs. Most of them read a
 * format key with a fixed fallback, so an absent key yields a sentinel value. The two-argument
 * getInteger, getLong and getFloat overloads return that default only when the key is missing.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.SurfaceControl;

public abstract class MediaFormatHelper {
    /**
     * Builds a performance point for 1280 by 720 pixels at 60 frames per second.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createHdPerformancePoint() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static SurfaceControl.Transaction createTransaction() {
        return new SurfaceControl.Transaction();
    }

    // Intentionally empty.
    public static void noOp() {
    }

    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        // An absent offset reads as Long.MAX_VALUE, so callers must test for it before adding it
        // to a timestamp, or the sum overflows.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static int getEncoderPadding(MediaFormat mediaFormat) {
        // Missing padding reads as 0, which a caller cannot tell apart from an explicit zero.
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        // Returns -1 when the key is absent. The getters below for bitrate, channel count, max
        // input size, PCM encoding, sample rate, width and height use the same -1 sentinel.
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int getIntegerOrZero(MediaFormat mediaFormat, String str) {
        // General form of the zero-default reads, for keys without a dedicated getter.
        return mediaFormat.getInteger(str, 0);
    }

    public static int getBitrate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }

    public static int getChannelCount(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }

    public static int getMaxInputSize(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }

    public static int getPcmEncoding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }

    public static int getSampleRate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", -1);
    }

    public static int getWidth(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int i, int i2, int i3) {
        // General form of createHdPerformancePoint, taking width, height and frame rate in that
        // order.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
    }

    public static float getFrameRate(MediaFormat mediaFormat) {
        // An absent frame rate reads as -1.0f.
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        // Defaults to 1.0, so a format without the key is treated as having square pixels.
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static int getEncoderDelay(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    public static int getHeight(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    public static int getRotationDegrees(MediaFormat mediaFormat) {
        // A missing rotation reads as 0, meaning no rotation.
        return mediaFormat.getInteger("rotation-degrees", 0);
    }

    public static void removeCodecsString(MediaFormat mediaFormat) {
        // Removes the key from the given MediaFormat in place, so the caller's object changes.
        mediaFormat.removeKey("codecs-string");
    }
}
