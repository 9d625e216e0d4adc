/*
 * Forwards lifecycle events to one of three static handlers, each bound to a different kind of
 * target kept as a plain Object. The kind and target must be paired at construction: kind 0 needs
 * a BaseDialog, kind 1 a MutableStateFlow, and any other kind a SavedStateRegistryImpl.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.weltetra.wslib.ui.popup.BaseDialog;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int kind = this.kind;
        Object obj = this.target;
        // The cast happens only when an event arrives, so a mismatched target surfaces as
        // ClassCastException on the first event rather than in the constructor.
        switch (kind) {
            case 0:
                BaseDialog.a((BaseDialog) obj, lifecycleOwner, event);
                return;
            case 1:
                Lifecycle.a((MutableStateFlow) obj, lifecycleOwner, event);
                return;
            default:
                SavedStateRegistryImpl.a((SavedStateRegistryImpl) obj, lifecycleOwner, event);
                return;
        }
    }
}
