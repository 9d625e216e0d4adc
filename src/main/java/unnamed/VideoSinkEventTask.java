/*
 * Forwards a single VideoSink.Listener callback, fixed by kind at construction, so the event can
 * be run later as a Runnable.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoSink;

/**
 * Runnable that forwards one VideoSink Listener event, chosen by kind, to the captured listener.
 */
public final class VideoSinkEventTask implements Runnable {
    public final int kind;
    public final VideoSink.Listener listener;

    public VideoSinkEventTask(VideoSink.Listener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        VideoSink.Listener listener = this.listener;
        // Kind 0 reports a dropped frame, kind 1 the first rendered frame, and any other value a
        // frame available for rendering.
        if (kind != 0) {
            if (kind != 1) {
                listener.onFrameAvailableForRendering();
                return;
            } else {
                listener.onFirstFrameRendered();
                return;
            }
        }
        listener.onFrameDropped();
    }
}
