/*
 * Lets one object serve a CameraController in two roles. As a function, it passes the received
 * ProcessCameraProvider to CameraController.c. As a rotation listener, it passes each new rotation
 * value to CameraController.a.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;

public final class CameraControllerBinder implements Function, RotationProvider.Listener {
    public final CameraController controller;

    public CameraControllerBinder(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public Object apply(Object obj) {
        return CameraController.c(controller, (ProcessCameraProvider) obj);
    }

    @Override
    public void onRotationChanged(int i) {
        CameraController.a(controller, i);
    }
}
