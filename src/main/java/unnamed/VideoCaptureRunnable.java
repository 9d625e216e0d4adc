/*
 * Runnable bound to one VideoCapture use case that runs one of three static helpers on it, chosen
 * by a type code: 0 and 1 each have their own helper, and any other value runs the third.
 */
package unnamed;

import androidx.camera.core.VideoCapture;

public final class VideoCaptureRunnable implements Runnable {
    public final int type;
    public final VideoCapture videoCapture;

    public VideoCaptureRunnable(VideoCapture videoCapture, int i) {
        this.type = i;
        this.videoCapture = videoCapture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        VideoCapture videoCapture = this.videoCapture;
        switch (i) {
            case 0:
                VideoCapture.a(videoCapture);
                return;
            case 1:
                VideoCapture.h(videoCapture);
                return;
            default:
                VideoCapture.e(videoCapture);
                return;
        }
    }
}
