/*
 * Two-argument Kotlin function around a stored two-argument callback. Kind 0 binds a CenterPopup
 * and a View through Alert.Companion. Any other kind forwards an Integer and a String to
 * LoginUtils.handleLoginCallback.
 */
package unnamed;

import android.view.View;

import com.weltetra.wslib.LoginUtils;
import com.weltetra.wslib.ui.popup.Alert;
import com.weltetra.wslib.ui.popup.CenterPopup;

import kotlin.jvm.functions.Function2;

public final class PopupInvoker implements Function2 {
    public final int kind;
    public final Function2 callback;

    /**
     * Here kind is the first constructor argument, not the last.
     */
    public PopupInvoker(int i, Function2 function) {
        kind = i;
        callback = function;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Function2 callback = this.callback;
        switch (kind) {
            case 0:
                return ((Alert.Companion) null).bindPopupView(callback, (CenterPopup) first, (View) second);
            default:
                {
                    // The Integer arrives first but is passed last, after the String and the
                    // callback. A null first argument fails when it is unboxed to int.
                    int intValue = (Integer) first;
                    return LoginUtils.handleLoginCallback((String) second, callback, intValue);
                }
        }
    }
}
