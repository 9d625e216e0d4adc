/*
 * Runnable that hands its ComputableLiveData to ComputableLiveData.a for kind 0, or to
 * ComputableLiveData.b for any other kind.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

public final class ComputableLiveDataRunnable implements Runnable {
    /**
     * Set once at construction, so an instance runs the same one of the two paths every time.
     */
    public final int kind;
    public final ComputableLiveData data;

    public ComputableLiveDataRunnable(ComputableLiveData computableLiveData, int i) {
        this.kind = i;
        this.data = computableLiveData;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ComputableLiveData computableLiveData = this.data;
        switch (kind) {
            case 0:
                ComputableLiveData.a(computableLiveData);
                return;
            default:
                ComputableLiveData.b(computableLiveData);
                return;
        }
    }
}
