/*
 * Adapts a two-argument Kotlin callback taking an Integer and a String onto one of three static
 * LoginFrag result handlers, chosen by kind.
 */
package unnamed;

import com.weltetra.dreamface.ui.LoginFrag;

import kotlin.jvm.functions.Function2;

public final class LoginFragCallback2
implements Function2 {
    public final int kind;
    public final LoginFrag frag;

    public LoginFragCallback2(LoginFrag loginFrag, int n) {
        this.kind = n;
        this.frag = loginFrag;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is unboxed, so a null Integer throws a NullPointerException. Kind 0
        // goes to onOneKeyResult, 1 goes to onLoginResult, and other kinds go to the remaining
        // handler.
        switch (this.kind) {
            default: {
                return LoginFrag.onWechatLoginResult(this.frag, ((Integer)object).intValue(), (String)object2);
            }
            case 1: {
                return LoginFrag.onLoginResult(this.frag, ((Integer)object).intValue(), (String)object2);
            }
            case 0: 
        }
        return LoginFrag.onOneKeyResult(this.frag, ((Integer)object).intValue(), (String)object2);
    }
}
