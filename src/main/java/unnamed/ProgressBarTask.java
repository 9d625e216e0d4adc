/*
 * Runnable that calls one of four static ContentLoadingProgressBar methods on the stored bar: d
 * for kind 0, c for 1, a for 2, and b for any other kind.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarTask implements Runnable {
    public final ContentLoadingProgressBar bar;
    public final int kind;

    public ProgressBarTask(ContentLoadingProgressBar bar2, int kind) {
        this.kind = kind;
        this.bar = bar2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ContentLoadingProgressBar.d(this.bar);
                return;
            case 1:
                ContentLoadingProgressBar.c(this.bar);
                return;
            case 2:
                ContentLoadingProgressBar.a(this.bar);
                return;
            default:
                ContentLoadingProgressBar.b(this.bar);
                return;
        }
    }
}
