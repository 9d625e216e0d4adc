/*
 * Supplies a saved-state Bundle on request by delegating to the owner that kind selects: 0 a
 * ComponentActivity, 1 a FragmentActivity, 2 a FragmentManager, and anything else a
 * SavedStateHandleImpl. Each owner is reached through a static helper that takes the target. The
 * registry calls saveState when it collects state.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateDispatcher implements SavedStateRegistry.SavedStateProvider {
    public final int kind;

    /**
     * Must be an instance of the class that kind selects, or saveState throws ClassCastException.
     */
    public final Object target;

    public SavedStateDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Bundle saveState() {
        Object obj;
        // Each helper result is typed Object and cast to Bundle on return, so a result that is not
        // a Bundle would throw ClassCastException.
        switch (this.kind) {
            case 0:
                obj = ComponentActivity.g((ComponentActivity) this.target);
                return (Bundle) obj;
            case 1:
                obj = FragmentActivity.r((FragmentActivity) this.target);
                return (Bundle) obj;
            case 2:
                obj = FragmentManager.b((FragmentManager) this.target);
                return (Bundle) obj;
            default:
                obj = SavedStateHandleImpl.a((SavedStateHandleImpl) this.target);
                return (Bundle) obj;
        }
    }
}
