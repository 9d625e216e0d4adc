/*
 * Binds a LoginFrag to a no-argument Kotlin function whose mode selects one of four static
 * LoginFrag helpers, each given the same fragment. Modes 0, 1 and 2 select fixed helpers, and any
 * other value selects onSmsLoginClick.
 */
package unnamed;

import com.weltetra.dreamface.ui.LoginFrag;

import kotlin.jvm.functions.Function0;

public final class LoginFragSupplier implements Function0 {
    public final LoginFrag frag;
    public final int mode;

    @Override
    public final Object invoke() {
        int mode = this.mode;
        LoginFrag loginFrag = this.frag;
        switch (mode) {
            case 0:
                return LoginFrag.onWechatLoginClick(loginFrag);
            case 1:
                return LoginFrag.createWxApi(loginFrag);
            case 2:
                return LoginFrag.buildLoadingPopup(loginFrag);
            default:
                return LoginFrag.onSmsLoginClick(loginFrag);
        }
    }

    public LoginFragSupplier(LoginFrag loginFrag, int i) {
        this.mode = i;
        this.frag = loginFrag;
    }
}
