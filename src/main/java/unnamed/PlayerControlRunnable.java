/*
 * Runnable that acts on a legacy player control view. Kind 0 passes the view to the static helper
 * a, and every other kind calls hide on it. The view is fixed at construction, so repeated runs
 * act on the same view.
 */
package unnamed;

import androidx.media3.ui.LegacyPlayerControlView;

public final class PlayerControlRunnable implements Runnable {
    public final int kind;

    public final LegacyPlayerControlView view;

    public PlayerControlRunnable(LegacyPlayerControlView legacyPlayerControlView, int i) {
        this.kind = i;
        this.view = legacyPlayerControlView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LegacyPlayerControlView.a(this.view);
                return;
            default:
                this.view.hide();
                return;
        }
    }
}
