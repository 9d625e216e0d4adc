/*
 * Runnable whose id picks one of six static calls that take no arguments, spanning camera control,
 * log posting, payment follow-up and PCM writing. It holds no other state, so one instance per id
 * can be reused.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import com.weltetra.wslib.PayUtils;
import com.weltetra.wslib.net.LogPost;
import com.weltetra.wslib.player.PcmRecordUtils;

public final class StaticCallRunnable implements Runnable {
    public final int id;

    public StaticCallRunnable(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
        switch (this.id) {
            // ids 0 and 1 call Camera2CameraControlImpl.d and g.
            case 0:
                Camera2CameraControlImpl.d();
                return;
            case 1:
                Camera2CameraControlImpl.g();
                return;
            case 2:
                LogPost.postLogs();
                return;
            case 3:
                PayUtils.refreshUserInfoOnSuccess();
                return;
            case 4:
                PayUtils.refreshUserInfoOnFailure();
                return;
            // Ids 5 and above, and any negative id, run this call.
            default:
                PcmRecordUtils.writeInBackground();
                return;
        }
    }
}
