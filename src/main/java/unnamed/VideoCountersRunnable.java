/*
 * Wraps a video EventDispatcher and a DecoderCounters so that one of two static EventDispatcher
 * methods can be posted as a Runnable. The opcode fixed at construction decides which method runs,
 * and both receive the same dispatcher and counters.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoCountersRunnable implements Runnable {
    public final int opcode;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoCountersRunnable(final VideoRendererEventListener.EventDispatcher dispatcher, final DecoderCounters counters, final int opcode) {
        this.opcode = opcode;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        // Opcode 0 routes to e and every other value to d. The letters differ from the audio
        // counterpart, where opcode 0 routes to c.
        switch (this.opcode) {
            case 0: {
                final VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                final DecoderCounters decoderCounters = this.counters;
                VideoRendererEventListener.EventDispatcher.e(eventDispatcher, decoderCounters);
                return;
            }
            default: {
                final VideoRendererEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                final DecoderCounters decoderCounters2 = this.counters;
                VideoRendererEventListener.EventDispatcher.d(eventDispatcher2, decoderCounters2);
            }
        }
    }
}
