/*
 * Relays touch-exploration state changes from AccessibilityManager to one of two scroll-hiding
 * behaviors, passing along the view it was built with and the new enabled flag.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class BehaviorTouchListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * 0 routes to HideBottomViewOnScrollBehavior.a and any other value routes to
     * HideViewOnScrollBehavior.a, so behavior must be of the matching type.
     */
    public final int kind;
    public final CoordinatorLayout.Behavior behavior;
    public final View view;

    public BehaviorTouchListener(CoordinatorLayout.Behavior behavior, View view, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        int kind = this.kind;
        View view = this.view;
        CoordinatorLayout.Behavior behavior = this.behavior;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 was paired with a behavior that is
                // not a HideBottomViewOnScrollBehavior.
                HideBottomViewOnScrollBehavior.a((HideBottomViewOnScrollBehavior) behavior, view, enabled);
                return;
            default:
                HideViewOnScrollBehavior.a((HideViewOnScrollBehavior) behavior, view, enabled);
                return;
        }
    }
}
