/*
 * Runnable carrying two objects and a long. For kind 0 it passes a future, its completer and the
 * long to a DeferrableSurfaces helper; otherwise it passes them to a
 * VideoRendererEventListener.EventDispatcher helper.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.common.util.concurrent.ListenableFuture;

public final class DeferredTask2 implements Runnable {
	// Fields
	public final int kind;
	public final Object subject, argument;
	public final long elapsed;
	
	// Constructors
	public DeferredTask2(Object subject, Object argument, long elapsed, int kind) {
		this.kind = kind;
		this.subject = subject;
		this.argument = argument;
		this.elapsed = elapsed;
	}
	
	// Methods
	@Override
	public final void run() {
		// Any nonzero kind takes the video dispatcher branch, so subject must then be an
		// EventDispatcher.
		if (kind != 0) {
			VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) subject, argument, elapsed);
		} else {
			DeferrableSurfaces.c((ListenableFuture) subject, (CallbackToFutureAdapter.Completer) argument, elapsed);
		}
	}
}
