/*
 * An Executor that posts each Runnable to a media3 HandlerWrapper, so the task runs on that
 * handler's thread rather than the caller's.
 */
package unnamed;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class HandlerExecutor
implements Executor {
    public final int kind;
    public final HandlerWrapper handler;

    public HandlerExecutor(HandlerWrapper handlerWrapper, int n) {
        this.kind = n;
        this.handler = handlerWrapper;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Both paths post the same way, so kind does not change behavior.
        switch (this.kind) {
            default: {
                this.handler.post(runnable);
                return;
            }
            case 1: 
        }
        this.handler.post(runnable);
    }
}
