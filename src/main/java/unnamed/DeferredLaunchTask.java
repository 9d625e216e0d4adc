/*
 * Holds the six arguments of one static call and replays them when run, so the call can be posted
 * to a handler or executor. Kind 0 replays a PermissionRequestMainLogic step, and any other kind
 * replays a VideoCapture step. The fields are untyped and are cast only inside run.
 */
package unnamed;

import android.app.Activity;
import android.util.Size;

import androidx.camera.core.VideoCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.hjq.permissions.OnPermissionDescription;
import com.hjq.permissions.core.PermissionRequestMainLogic;
import com.hjq.permissions.fragment.factory.PermissionFragmentFactory;
import com.hjq.permissions.permission.PermissionChannel;

import java.util.List;

public final class DeferredLaunchTask implements Runnable {

    public final int kind;

    /**
     * The owner and the five arguments are passed by position, in declaration order, as the six
     * parameters of the chosen call. If two are swapped at construction, the error shows up only
     * when run executes, as a ClassCastException.
     */
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    public DeferredLaunchTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.owner = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
        this.fourthArg = obj5;
        this.fifthArg = obj6;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.fifthArg;
        Object obj2 = this.fourthArg;
        Object obj3 = this.thirdArg;
        Object obj4 = this.secondArg;
        Object obj5 = this.firstArg;
        Object obj6 = this.owner;
        // For kind 0 the last argument is itself a Runnable handed on to the permission logic; for
        // other kinds it is a CallbackToFutureAdapter.Completer.
        switch (i) {
            case 0:
                PermissionRequestMainLogic.b((PermissionFragmentFactory) obj6, (List) obj5, (PermissionChannel) obj4, (OnPermissionDescription) obj3, (Activity) obj2, (Runnable) obj);
                return;
            default:
                VideoCapture.g((VideoCapture) obj6, (VideoCapture.OnVideoSavedCallback) obj5, (String) obj4, (Size) obj3, (VideoCapture.OutputFileOptions) obj2, (CallbackToFutureAdapter.Completer) obj);
                return;
        }
    }
}
