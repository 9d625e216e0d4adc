/*
 * Implements Executor by routing each task to one of four strategies chosen by a mode fixed at
 * construction.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements Executor {
    public final int mode;

    public ExecutorDispatcher(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Mode 2 runs the task synchronously on the calling thread before execute returns. Modes 0
        // and 1 go to ArchTaskExecutor, and any other mode goes to PlaybackVideoGraphWrapper.
        switch (this.mode) {
            case 0:
                ArchTaskExecutor.a(runnable);
                return;
            case 1:
                ArchTaskExecutor.b(runnable);
                return;
            case 2:
                runnable.run();
                return;
            default:
                PlaybackVideoGraphWrapper.a(runnable);
                return;
        }
    }
}
