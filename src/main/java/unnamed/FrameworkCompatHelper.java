/*
 * Static one-line wrappers over newer Android framework calls for device contexts, back events,
 * activity start options, audio track context and upload sinks.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.media.AudioTrack;
import android.net.http.UploadDataSink;
import android.window.BackEvent;

public abstract class FrameworkCompatHelper {
    public static Context createDeviceContext(int n, Context context) {
        return context.createDeviceContext(n);
    }

    /**
     * Arguments follow BackEvent constructor order: touch x, touch y, progress, swipe edge.
     */
    public static BackEvent newBackEvent(float f, float f2, float f3, int n) {
        return new BackEvent(f, f2, f3, n);
    }

    public static void doNothing() {
    }

    public static void setPendingIntentBackgroundActivityStartMode(ActivityOptions activityOptions, int n) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(n);
    }

    public static void setAudioTrackContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void signalReadSucceeded(UploadDataSink uploadDataSink) {
        // The false argument tells the sink that this read is not the final chunk of the upload.
        uploadDataSink.onReadSucceeded(false);
    }
}
