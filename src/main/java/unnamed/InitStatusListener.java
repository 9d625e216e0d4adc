/*
 * Turns an SDK init status code into a true or false result for a callback. On success it also
 * sets the login helper's init flag.
 */
package unnamed;

import com.weltetra.dreamface.TXOneKey;
import com.weltetra.wslib.OnKeyLogin;
import com.weltetra.wslib.net.Logs;
import com.zalvetia.sdk.listener.InitListener;

import kotlin.jvm.functions.Function1;

public final class InitStatusListener implements InitListener {
    public final Function1 callback;
    public final TXOneKey login;

    public InitStatusListener(Function1 function1, TXOneKey tXOneKey) {
        this.callback = function1;
        this.login = tXOneKey;
    }

    @Override // com.zalvetia.sdk.listener.InitListener
    public final void getInitStatus(int i, String str) {
        Function1 function1 = this.callback;
        OnKeyLogin onKeyLogin = this.login;
        // Only status 1022 counts as success. Every other code reports false and is logged instead
        // of setting the flag.
        if (i == 1022) {
            function1.invoke(Boolean.TRUE);
            onKeyLogin.setInit(true);
        } else {
            function1.invoke(Boolean.FALSE);
            // The login object is passed to Logs as the source. A null message is appended as the
            // text "null".
            Logs.INSTANCE.i(onKeyLogin, "init err:" + str);
        }
    }
}
