/*
 * Runnable bound to one activity. When run, it calls one of two static helpers on
 * ComponentActivity: type 0 selects the first helper and any other value selects the second.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ComponentActivityRunnable implements Runnable {
    /**
     * Fixed at construction, so each instance runs the same helper every time it is run.
     */
    public final int type;
    public final ComponentActivity activity;

    public ComponentActivityRunnable(ComponentActivity componentActivity, int i) {
        this.type = i;
        this.activity = componentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        ComponentActivity componentActivity = this.activity;
        switch (i) {
            case 0:
                ComponentActivity.m(componentActivity);
                return;
            default:
                ComponentActivity.j(componentActivity);
                return;
        }
    }
}
