/*
 * Runs a static action on a stored view when executed: kind 0 calls BottomAppBar.a and any other
 * kind calls DateSelector.p.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;

public final class ViewRunnable
implements Runnable {
    public final int kind;
    public final View view;

    public ViewRunnable(View view, int n) {
        this.kind = n;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                DateSelector.p(this.view);
                return;
            }
            case 0: 
        }
        BottomAppBar.a(this.view);
    }
}
