/*
 * Routes one accepted value to a target held as Object. Kinds 0 and 1 hand a Configuration or
 * Intent to a FragmentActivity static helper, and any other kind completes a future with a
 * SurfaceRequest.Result.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

// Consumer wrapper for Activity / Camera callbacks
public final class ConsumerAdapter2 implements Consumer {
	// Fields
	public final int kind;
	/**
	 * Its runtime type must match the kind: FragmentActivity for 0 and 1, and a
	 * CallbackToFutureAdapter.Completer otherwise; a mismatch throws ClassCastException in accept.
	 */
	public final Object target;
	
	// Constructors
	public ConsumerAdapter2(Object obj, int kind) {
		this.kind = kind;
		this.target = obj;
	}
	
	// Methods
	@Override
	public final void accept(Object object) {
		Object obj;
		Intent intent;
		switch (this.kind) {
			case 0:
				FragmentActivity.q((FragmentActivity) this.target, (Configuration) object);
				break;
			case 1:
				obj = this.target;
				intent = (Intent) object;
				FragmentActivity.s((FragmentActivity) obj, intent);
				break;
			default:
				((CallbackToFutureAdapter.Completer) this.target).set((SurfaceRequest.Result) object);
		}
	}
}
