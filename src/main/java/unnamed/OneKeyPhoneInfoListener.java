/*
 * Receives the outcome of a phone-info preload for a TXOneKey and records it. Both paths clear the
 * loading flag, set the pre-login flag to match the outcome, log, and report through
 * TXOneKey.notifyPreSuccess.
 */
package unnamed;

import com.weltetra.dreamface.TXOneKey;
import com.weltetra.wslib.net.Logs;
import com.zalvetia.sdk.listener.GetPhoneInfoListener;

public final class OneKeyPhoneInfoListener implements GetPhoneInfoListener {
    public final TXOneKey oneKey;

    public OneKeyPhoneInfoListener(TXOneKey oneKey) {
        this.oneKey = oneKey;
    }

    @Override // com.zalvetia.sdk.listener.GetPhoneInfoListener
    public final void getPhoneInfoStatus(int code, String message) {
        TXOneKey oneKey = this.oneKey;
        // Only code 1022 takes the success path; every other code takes the failure path and has
        // its message logged as a warning.
        if (code == 1022) {
            oneKey.setPreLogin(true);
            oneKey.setLoadPre(false);
            Logs.INSTANCE.i(oneKey, "一键登录预加载成功");
            TXOneKey.notifyPreSuccess(oneKey, true);
            return;
        }
        oneKey.setPreLogin(false);
        oneKey.setLoadPre(false);
        Logs.INSTANCE.w(oneKey, "一键登录预加载err:" + message);
        TXOneKey.notifyPreSuccess(oneKey, false);
    }
}
