/*
 * Zero-argument function bound to one activity. Its result comes from one of five static helpers
 * on ComponentActivity, picked by a type code set at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ComponentActivityGetter implements Function0 {
    /**
     * Codes 0 to 3 map to their own helpers, and 4 or any other value uses the default branch.
     * Whatever the chosen helper returns is handed back unchanged.
     */
    public final int type;
    public final ComponentActivity activity;

    public ComponentActivityGetter(ComponentActivity componentActivity, int i) {
        this.type = i;
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        ComponentActivity componentActivity = this.activity;
        switch (i) {
            case 0:
                return ComponentActivity.f(componentActivity);
            case 1:
                return ComponentActivity.e(componentActivity);
            case 2:
                return ComponentActivity.n(componentActivity);
            case 3:
                return ComponentActivity.i(componentActivity);
            default:
                return ComponentActivity.k(componentActivity);
        }
    }
}
