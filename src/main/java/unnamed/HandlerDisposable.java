/*
 * Cancels a task posted for a coroutine: disposing calls removeCallbacks for the stored runnable
 * on HandlerContext.a.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext context;
    public final Runnable runnable;

    public HandlerDisposable(HandlerContext context, Runnable runnable) {
        this.context = context;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        // Removal matches this exact runnable instance, and calling dispose after it has already
        // run does nothing.
        Runnable runnable = this.runnable;
        context.a.removeCallbacks(runnable);
    }
}
