/*
 * Runs one of three static Camera2CameraControl methods with the captured control and completer: d
 * for kind 0, g for kind 1 and b for any other kind.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runnable that passes the captured Camera2CameraControl and Completer to one of three static
 * Camera2CameraControl methods, chosen by kind.
 */
public final class Camera2ControlTask implements Runnable {
    public final int kind;
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;

    public Camera2ControlTask(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer, int kind) {
        this.kind = kind;
        this.control = control;
        this.completer = completer;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Camera2CameraControl control = this.control;
        CallbackToFutureAdapter.Completer completer = this.completer;
        // Kind 0 skips both checks and reaches d at the end, kind 1 reaches g, and any other
        // value, negative ones included, falls to b.
        if (kind != 0) {
            if (kind != 1) {
                Camera2CameraControl.b(control, completer);
                return;
            }
            Camera2CameraControl.g(control, completer);
            return;
        }
        Camera2CameraControl.d(control, completer);
    }
}
