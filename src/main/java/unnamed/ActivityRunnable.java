/*
 * Wraps one of two Activity-taking calls in a Runnable so it can be posted and run later. The int
 * given at construction picks the call, and the Activity is held until run.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.hjq.permissions.core.PermissionRequestMainLogic;

public final class ActivityRunnable implements Runnable {
    public final int id;
    public final Activity activity;

    public ActivityRunnable(Activity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        Activity activity = this.activity;
        // Id 0 calls ActivityCompat.a. Every other id, such as 1 or -3, falls to the default
        // branch.
        switch (i) {
            case 0:
                ActivityCompat.a(activity);
                return;
            default:
                PermissionRequestMainLogic.a(activity);
                return;
        }
    }
}
