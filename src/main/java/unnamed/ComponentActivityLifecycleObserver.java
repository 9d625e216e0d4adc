/*
 * Forwards lifecycle events for one ComponentActivity to one of two static handlers on
 * ComponentActivity, selected by the kind fixed at construction. The observer keeps no state
 * beyond the activity and the kind, so whatever is done with the owner and event happens inside
 * ComponentActivity.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ComponentActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity activity;

    public ComponentActivityLifecycleObserver(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int kind = this.kind;
        ComponentActivity componentActivity = this.activity;
        // Kind 0 selects c; any other value selects l.
        switch (kind) {
            case 0:
                ComponentActivity.c(componentActivity, lifecycleOwner, event);
                return;
            default:
                ComponentActivity.l(componentActivity, lifecycleOwner, event);
                return;
        }
    }
}
