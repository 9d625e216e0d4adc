/*
 * Adapts an Alert result to a one-argument Kotlin function. The kind chosen at construction
 * decides whether the incoming value is handled as a Boolean or an Integer, and both stored
 * callbacks are passed along with it.
 */
package unnamed;

import com.weltetra.wslib.ui.popup.Alert;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlertCallbackInvoker implements Function1 {
    public final int kind;
    public final Function0 firstCallback;
    public final Function0 secondCallback;

    public AlertCallbackInvoker(Function0 function, Function0 function1, int i) {
        kind = i;
        firstCallback = function;
        secondCallback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Function0 secondCallback = this.secondCallback;
        Function0 firstCallback = this.firstCallback;
        // Kind 0 takes the Boolean path, and every other kind takes the Integer path, not only 1.
        // The argument type must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return ((Alert.Companion) null).onBooleanResult(firstCallback, secondCallback, (Boolean) obj);
            default:
                return ((Alert.Companion) null).onIndexResult(firstCallback, secondCallback, (Integer) obj);
        }
    }
}
