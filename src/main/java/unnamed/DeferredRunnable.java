/*
 * A Runnable that performs one deferred action on a single stored target, with kind selecting both
 * the action and the type the target is cast to. The cases cover playback views, camera surfaces,
 * lifecycle, Room, refresh layouts, task cleanup and popups, so one class serves wherever a small
 * no-argument callback is posted. Some branches call platform methods directly, such as quitting a
 * HandlerThread or releasing a Surface, while others delegate to static helpers on the target's
 * class.
 */
package unnamed;

import android.os.HandlerThread;
import android.view.Surface;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.processing.SettableSurface;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;

import com.weltetra.dreamface.ui.VIPFrag;
import com.weltetra.wslib.task.TaskManager;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DeferredRunnable implements Runnable {
	// Fields
	public final int kind;
	/**
	 * A target whose type does not match its kind fails with ClassCastException only when run, not
	 * when constructed.
	 */
	public final Object target;
	
	// Constructors
	public DeferredRunnable(Object obj, int kind) {
		this.kind = kind;
		target = obj;
	}
	
	// Methods
	@Override
	public final void run() {
		DeferrableSurface deferrableSurface;
		int kind = this.kind;
		switch (kind) {
			case 0:
				PlaybackVideoGraphWrapper.b((PlaybackVideoGraphWrapper) target);
				break;
			case 1:
				PlayerControlView.b((PlayerControlView) target);
				break;
			case 2:
				((PlayerView) target).invalidate();
				break;
			case 3:
				PreCacheHelper.a((PreCacheHelper) target);
				break;
			case 4:
				((HandlerThread) target).quitSafely();
				break;
			case 5:
				ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
				break;
			case 6:
				RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) target);
				break;
			case 7:
				SearchBar.a((SearchBar) target);
				break;
			case 8:
				deferrableSurface = (DeferrableSurface) target;
				SettableSurface.c(deferrableSurface);
				break;
			case 9:
				SmartRefreshLayout.f((SmartRefreshLayout) target);
				break;
			case 10:
				SphericalGLSurfaceView.a((SphericalGLSurfaceView) target);
				break;
			case 11:
				SurfaceProcessorNode.a((SurfaceProcessorNode) target);
				break;
			case 12:
				SurfaceRequest.c((SurfaceRequest) target);
				break;
			case 13:
				TaskManager.removeDoneTasks((TaskManager) target);
				break;
			case 14:
				TextInputLayout.a((TextInputLayout) target);
				break;
			case 15:
				// This is the only branch that changes state inline rather than through a helper:
				// it writes the adapter field first and then sets its load state to Loading.
				TrailingLoadStateAdapter trailingLoadStateAdapter = (TrailingLoadStateAdapter) target;
				trailingLoadStateAdapter.e = false;
				trailingLoadStateAdapter.setLoadState(LoadState.Loading.b);
				break;
			case 16:
				VIPFrag.onPayFinished((VIPFrag) target);
				break;
			case 17:
				((Surface) target).release();
				break;
			case 18:
				XPopupUtils.a((Runnable) target);
				break;
			// The default also covers every kind above 18 and every negative kind, closing the
			// image reader proxy through safeClose.
			default:
				((SafeCloseImageReaderProxy) target).safeClose();
		}
	}
}
