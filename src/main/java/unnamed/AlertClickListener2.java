/*
 * Click listener that routes a tap on a centered popup to one of two static handlers on the alert
 * companion, chosen by a type code fixed at construction. The popup, the callback and the clicked
 * view are passed on unchanged.
 */
package unnamed;

import android.view.View;

import com.weltetra.wslib.ui.popup.Alert;
import com.weltetra.wslib.ui.popup.CenterPopup;

import kotlin.jvm.functions.Function1;

public final class AlertClickListener2 implements View.OnClickListener {
    /**
     * Selects the handler: 0 goes to the refuse path, and every other value, negative ones
     * included, goes to the agree path.
     */
    public final int type;
    public final CenterPopup popup;
    public final Function1 callback;

    public AlertClickListener2(CenterPopup centerPopup, Function1 function1, int i) {
        this.type = i;
        this.popup = centerPopup;
        this.callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Function1 function1 = this.callback;
        CenterPopup centerPopup = this.popup;
        switch (i) {
            case 0:
                Alert.Companion.onRefuseClick(centerPopup, function1, view);
                return;
            default:
                Alert.Companion.onAgreeClick(centerPopup, function1, view);
                return;
        }
    }
}
