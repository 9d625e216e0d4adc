/*
 * Wraps an audio EventDispatcher and a DecoderCounters so that one of two static EventDispatcher
 * methods can be posted as a Runnable. The opcode fixed at construction decides which method runs,
 * and both receive the same dispatcher and counters.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioCountersRunnable implements Runnable {
    public final int opcode;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioCountersRunnable(final AudioRendererEventListener.EventDispatcher dispatcher, final DecoderCounters counters, final int opcode) {
        this.opcode = opcode;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        // Opcode 0 routes to c. Every other value, not just 1, routes to d, so a third variant
        // would need its own case above the default.
        switch (this.opcode) {
            case 0: {
                final AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                final DecoderCounters decoderCounters = this.counters;
                AudioRendererEventListener.EventDispatcher.c(eventDispatcher, decoderCounters);
                return;
            }
            default: {
                final AudioRendererEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                final DecoderCounters decoderCounters2 = this.counters;
                AudioRendererEventListener.EventDispatcher.d(eventDispatcher2, decoderCounters2);
            }
        }
    }
}
