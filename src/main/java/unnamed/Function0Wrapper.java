/*
 * Wraps another Function0 and, when invoked, routes it through one of three handlers picked by the
 * id given at construction. It returns whatever that handler returns.
 */
package unnamed;

import com.weltetra.dreamface.Config;
import com.weltetra.wslib.WStandardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class Function0Wrapper implements Function0 {
    public final int id;
    public final Function0 function;

    public Function0Wrapper(Function0 function0, int i) {
        this.id = i;
        this.function = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Function0 function0 = this.function;
        // Id 0 runs the wrapped function directly, drops its result and returns Unit. Id 1 hands
        // the function to Handshake.a, and every other id to WStandardKt.invokeCallback.
        switch (i) {
            case 0:
                Config config = Config.instance;
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                return Handshake.a(function0);
            default:
                return WStandardKt.invokeCallback(function0);
        }
    }
}
