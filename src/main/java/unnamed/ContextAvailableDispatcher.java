/*
 * Runs an activity's hook once its context becomes available, calling either ComponentActivity's
 * or FragmentActivity's static hook depending on kind.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextAvailableDispatcher implements OnContextAvailableListener {
    public final int kind;
    public final ComponentActivity activity;

    public ContextAvailableDispatcher(ComponentActivity activity, int i) {
        kind = i;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int kind = this.kind;
        ComponentActivity activity = this.activity;
        // Any kind other than 0 casts the activity to FragmentActivity. Built that way with a
        // plain ComponentActivity, the callback throws ClassCastException.
        switch (kind) {
            case 0:
                ComponentActivity.o(activity, context);
                return;
            default:
                FragmentActivity.p((FragmentActivity) activity, context);
                return;
        }
    }
}
