/*
 * Adapts a two-argument Kotlin function to alert setup. invoke casts its arguments to an Alert and
 * a DialogAlertBinding, then passes them with the stored code to one of two text builders chosen
 * by kind. Kind 0 selects the agreement text, and every other kind value selects the VIP agreement
 * text.
 */
package unnamed;

import com.weltetra.wslib.WStandardKt;
import com.weltetra.wslib.databinding.DialogAlertBinding;
import com.weltetra.wslib.ui.popup.Alert;

import kotlin.jvm.functions.Function2;

public final class AlertBindingFunction implements Function2 {
    /**
     * Passed unchanged as the first argument of whichever builder runs, for every call on this
     * instance.
     */
    public final int code;
    public final int kind;

    public AlertBindingFunction(int i, int i2) {
        this.kind = i2;
        this.code = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.kind) {
            case 0:
                // Arguments of any other type make these casts throw ClassCastException before a
                // builder is reached.
                Alert alert = (Alert) obj;
                DialogAlertBinding dialogAlertBinding = (DialogAlertBinding) obj2;
                int i = this.code;
                obj3 = WStandardKt.buildAgreementText(i, alert, dialogAlertBinding);
                return obj3;
            default:
                Alert alert2 = (Alert) obj;
                DialogAlertBinding dialogAlertBinding2 = (DialogAlertBinding) obj2;
                int i2 = this.code;
                obj3 = WStandardKt.buildVipAgreementText(i2, alert2, dialogAlertBinding2);
                return obj3;
        }
    }
}
