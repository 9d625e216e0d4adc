/*
 * Runnable that delivers one video renderer event through an EventDispatcher, carrying an int and
 * a long. The two constructors differ only in argument order, and that order fixes kind.
 * (dispatcher, int, long) gives 0 and calls EventDispatcher.c; (dispatcher, long, int) gives 1 and
 * calls EventDispatcher.g.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int count;
    public final long timeUs;

    /**
     * Argument order alone selects this constructor and so the g target.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long timeUs, int count) {
        this.kind = 1;
        this.dispatcher = eventDispatcher;
        this.timeUs = timeUs;
        this.count = count;
    }

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int count, long timeUs) {
        this.kind = 0;
        this.dispatcher = eventDispatcher;
        this.count = count;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int count = this.count;
        long timeUs = this.timeUs;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        switch (kind) {
            case 0:
                // Both targets receive count before timeUs, whichever constructor set them.
                VideoRendererEventListener.EventDispatcher.c(eventDispatcher, count, timeUs);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.g(eventDispatcher, count, timeUs);
                return;
        }
    }
}
