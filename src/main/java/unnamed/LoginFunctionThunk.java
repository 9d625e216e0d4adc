/*
 * Wraps a Function2 so that a LoginUtils start notification can be passed as a no-argument
 * Function0. Mode 0 calls notifySmsLoginStart, mode 1 calls notifyLoginStart, and any other mode
 * calls notifyOneKeyStart, each with the same stored function.
 */
package unnamed;

import com.weltetra.wslib.LoginUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginFunctionThunk implements Function0 {
    public final int mode;
    public final Function2 function;

    public LoginFunctionThunk(final int mode, final Function2 function) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        return switch (this.mode) {
            case 0 -> LoginUtils.notifySmsLoginStart(this.function);
            case 1 -> LoginUtils.notifyLoginStart(this.function);
            default -> LoginUtils.notifyOneKeyStart(this.function);
        };
    }
}
