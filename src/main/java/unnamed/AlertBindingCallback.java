/*
 * Adapts a two-argument function call into one of two static handlers, chosen by the kind fixed at
 * construction. The first argument is cast to Alert and the second to DialogAlertBinding, so other
 * types fail with ClassCastException before any handler runs.
 */
package unnamed;

import com.weltetra.dreamface.ui.ProfileFrag;
import com.weltetra.wslib.WSClient;
import com.weltetra.wslib.databinding.DialogAlertBinding;
import com.weltetra.wslib.ui.popup.Alert;

import kotlin.jvm.functions.Function2;

public final class AlertBindingCallback implements Function2 {
    public final boolean flag;
    public final int kind;

    public AlertBindingCallback(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object alertArg, Object bindingArg) {
        int kind = this.kind;
        Alert alert = (Alert) alertArg;
        DialogAlertBinding dialogAlertBinding = (DialogAlertBinding) bindingArg;
        boolean flag = this.flag;
        // Only kind 0 reaches ProfileFrag; every other value, including negatives, falls to
        // WSClient.
        switch (kind) {
            case 0:
                return ProfileFrag.h(flag, alert, dialogAlertBinding);
            default:
                return WSClient.n(flag, alert, dialogAlertBinding);
        }
    }
}
