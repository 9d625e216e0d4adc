/*
 * Runnable that, when run, calls one of two AudioBecomingNoisyManager static methods with the
 * stored manager, chosen by kind.
 */
package unnamed;

import androidx.media3.common.audio.AudioBecomingNoisyManager;

public final class AudioNoisyRunnable
implements Runnable {
    /**
     * Only 0 selects a; every other value, including negatives, selects b.
     */
    public final int kind;
    
    public final AudioBecomingNoisyManager manager;

    public AudioNoisyRunnable(AudioBecomingNoisyManager manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                AudioBecomingNoisyManager.a(this.manager);
                return;
            }
            default: {
                AudioBecomingNoisyManager.b(this.manager);
            }
        }
    }
}
