/*
 * Passes one DrmSessionEventListener callback from an EventDispatcher to a single listener when
 * run, so the dispatch can be handed to anything that runs Runnables. The kind code picks which of
 * three static dispatcher helpers is invoked.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmEventTask implements Runnable {

    /**
     * Kind 0 selects helper e and 1 selects a; any other value selects b. Each helper gets the
     * dispatcher and the listener in that order.
     */
    public final int kind;

    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmEventTask(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.listener = drmSessionEventListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        DrmSessionEventListener drmSessionEventListener = this.listener;
        DrmSessionEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        switch (i) {
            case 0:
                DrmSessionEventListener.EventDispatcher.e(eventDispatcher, drmSessionEventListener);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.a(eventDispatcher, drmSessionEventListener);
                return;
            default:
                DrmSessionEventListener.EventDispatcher.b(eventDispatcher, drmSessionEventListener);
                return;
        }
    }
}
