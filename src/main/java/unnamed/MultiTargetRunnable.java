/*
 * Defers one of six static calls by storing an owner object, an int and a payload, then casting
 * them per kind when run. The targets are helpers on ComponentActivity$activityResultRegistry$1,
 * of which two are used, and on DeviceProfileWriter, DrmSessionEventListener.EventDispatcher,
 * ExposureControl and ListenerSet. Each branch passes its three values in its own order.
 */
package unnamed;

import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.camera.camera2.internal.ExposureControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MultiTargetRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final int value;
    public final Object payload;

    /**
     * Kind is the last argument, and this overload takes the int second and the payload third.
     */
    public MultiTargetRunnable(Object o, int i, Object o1, int i1) {
        kind = i1;
        owner = o;
        value = i;
        payload = o1;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        int value = this.value;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 both target the result registry and differ only in payload type: a
                // SynchronousResult or an IntentSender.SendIntentException.
                ComponentActivity$activityResultRegistry$1.d((ComponentActivity$activityResultRegistry$1) owner, value,
                        (ActivityResultContract.SynchronousResult) payload);
                return;
            case 1:
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1) owner, value,
                        (IntentSender.SendIntentException) payload);
                return;
            case 2:
                DeviceProfileWriter.a((DeviceProfileWriter) owner, value, payload);
                return;
            case 3:
                // Here the DRM listener is passed before the int.
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) owner,
                        (DrmSessionEventListener) payload, value);
                return;
            case 4:
                // ExposureControl.a takes the int first and the owner second, unlike the other
                // branches.
                ExposureControl.a(value, (ExposureControl) owner, (CallbackToFutureAdapter.Completer) payload);
                return;
            default:
                // Any kind outside 0 to 4 lands here, so the owner must be a CopyOnWriteArraySet
                // and the payload a ListenerSet.Event.
                ListenerSet.a((CopyOnWriteArraySet) owner, value, (ListenerSet.Event) payload);
                return;
        }
    }

    /**
     * Fills the same fields as the first constructor, with the payload second and the int third.
     * Kind still comes last, so both overloads build identical instances from matching values.
     */
    public MultiTargetRunnable(Object o, Object o1, int i, int i1) {
        kind = i1;
        owner = o;
        payload = o1;
        value = i;
    }
}
