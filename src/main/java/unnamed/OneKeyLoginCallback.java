/*
 * Callback for a one-key login helper, with two modes chosen by a type code. Code 0 takes a
 * Boolean result and then reports failure, reports pre-login success, or starts a single
 * phone-info request. Any other code takes a JSON object, reads its userUrl and privacyUrl fields,
 * and applies the login screen theme built from them. Both modes return Unit.
 */
package unnamed;

import com.weltetra.dreamface.TXOneKey;
import com.weltetra.wslib.net.JUtils;
import com.zalvetia.sdk.OneKeyLoginManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class OneKeyLoginCallback implements Function1 {
    public final int type;
    public final TXOneKey oneKey;

    public OneKeyLoginCallback(TXOneKey tXOneKey, int i) {
        this.type = i;
        this.oneKey = tXOneKey;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        TXOneKey tXOneKey = this.oneKey;
        switch (i) {
            case 0:
                // A false result reports failure at once and leaves the load flag untouched.
                if (!((Boolean) result).booleanValue()) {
                    TXOneKey.notifyPreSuccess(tXOneKey, false);
                    return unit;
                } else if (tXOneKey.isPreLogin()) {
                    TXOneKey.notifyPreSuccess(tXOneKey, true);
                    return unit;
                } else if (tXOneKey.isLoadPre()) {
                    return unit;
                } else {
                    // The flag is set before the request is issued, so a call made during the
                    // request sees it and returns early.
                    tXOneKey.setLoadPre(true);
                    OneKeyLoginManager.getInstance().getPhoneInfo(new OneKeyPhoneInfoListener(tXOneKey));
                    return unit;
                }
            default:
                JSONObject it = (JSONObject) result;
                JUtils jUtils = JUtils.INSTANCE;
                String jStr = jUtils.getJStr(it, "userUrl");
                String jStr2 = jUtils.getJStr(it, "privacyUrl");
                // The config is built by two separate calls with the same two strings, and one
                // result is passed for each theme argument.
                OneKeyLoginManager.getInstance().setAuthThemeConfig(tXOneKey.buildLoginUiConfig(jStr, jStr2), tXOneKey.buildLoginUiConfig(jStr, jStr2));
                return unit;
        }
    }
}
