/*
 * Adapts a Camera2CameraControl into a CallbackToFutureAdapter resolver. When the future is built,
 * the kind chosen at construction picks which static Camera2CameraControl helper gets the control
 * and the completer.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraControlResolver implements CallbackToFutureAdapter.Resolver {
	// Fields
	public final int kind;
	public final Camera2CameraControl control;
	
	// Constructors
	public CameraControlResolver(Camera2CameraControl control, int kind) {
		this.kind = kind;
		this.control = control;
	}
	
	// Methods
	@Override
	public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		int kind = this.kind;
		Camera2CameraControl control = this.control;
		// Any kind other than 0 or 1 takes the last branch, so kind 5 behaves like kind 2.
		switch (kind) {
			case 0:
				return Camera2CameraControl.c(control, completer);
			case 1:
				return Camera2CameraControl.f(control, completer);
			default:
				return Camera2CameraControl.h(control, completer);
		}
	}
}
