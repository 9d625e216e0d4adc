/*
 * Holds an audio renderer event dispatcher and an exception so the error can be reported later, on
 * whatever thread runs it. Kind 0 calls EventDispatcher.h and any other kind calls
 * EventDispatcher.l.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorRunnable
implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception error;

    public AudioErrorRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exception, int n) {
        this.kind = n;
        this.dispatcher = eventDispatcher;
        this.error = exception;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                AudioRendererEventListener.EventDispatcher.l(this.dispatcher, this.error);
                return;
            }
            // Kind 0 leaves the switch to reach h.
            case 0: 
        }
        AudioRendererEventListener.EventDispatcher.h(this.dispatcher, this.error);
    }
}
