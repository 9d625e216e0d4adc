/*
 * Defers one of three GlobalExtKt calls to whatever executes this Runnable. Kind 0 passes the
 * stored MutableLiveData to observeVipInfo, kind 1 to observeUserData, and any other kind to
 * observeLoginInfo.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.weltetra.wslib.GlobalExtKt;

public final class LiveDataRunnable implements Runnable {
    public final int kind;

    /**
     * Never read or replaced here; each run hands this same instance to the chosen helper.
     */
    public final MutableLiveData data;

    public LiveDataRunnable(MutableLiveData mutableLiveData, int i) {
        this.kind = i;
        this.data = mutableLiveData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GlobalExtKt.observeVipInfo(this.data);
                return;
            case 1:
                GlobalExtKt.observeUserData(this.data);
                return;
            default:
                GlobalExtKt.observeLoginInfo(this.data);
                return;
        }
    }
}
