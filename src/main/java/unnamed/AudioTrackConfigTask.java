/*
 * Defers handing an AudioSink track configuration to an audio renderer event dispatcher until run
 * is called. The static EventDispatcher method is chosen by kind, and the dispatcher and config
 * are passed through unchanged.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioTrackConfigTask
implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final AudioSink.AudioTrackConfig config;

    /**
     * Kind 0 selects EventDispatcher.j. Any other value, positive or negative, selects g.
     */
    public AudioTrackConfigTask(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, int n) {
        this.kind = n;
        this.dispatcher = eventDispatcher;
        this.config = audioTrackConfig;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                AudioRendererEventListener.EventDispatcher.g(this.dispatcher, this.config);
                return;
            }
            case 0: 
        }
        AudioRendererEventListener.EventDispatcher.j(this.dispatcher, this.config);
    }
}
