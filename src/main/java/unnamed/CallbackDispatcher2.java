/*
 * Implements many library and app callback interfaces in one class that holds a mode number and an
 * untyped target, so one object type can stand in for many small callbacks. Each interface method
 * casts target to the type it expects and forwards its arguments to a static helper or instance
 * method of that type. Only construct, attachCompleter, run and b read mode; every other method
 * ignores it. The creator must therefore pair the target with the interface the object is handed
 * to, since a mismatch only shows up as a ClassCastException when the callback fires.
 */
package unnamed;

import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.SharedElementCallback;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.RankingDataComparator;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;

import com.weltetra.dreamface.ui.EffectsGenerateFrag;
import com.weltetra.dreamface.ui.HomeFrag;
import com.weltetra.dreamface.ui.MainActivity;
import com.weltetra.wslib.ui.frag.OpinionFrag;
import com.weltetra.wslib.ui.frag.OpinionFrag$initView$3;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.GlideSuppliers;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.util.List;

/* Shared callback object; the mode selects which target call a multi-purpose callback forwards to. */
public final class CallbackDispatcher2 implements SharedElementCallback.OnSharedElementsReadyListener, AudioCapabilitiesReceiver.Listener, CrashUtils.OnCrashListener, RankingDataComparator.InvalidationListener, AccessibilityViewCommand, ByteArrayDataSource.UriResolver, CallbackToFutureAdapter.Resolver, ObjectConstructor, DefaultTrackSelector.TrackInfo.Factory, DrmSessionManagerProvider, RequirementsWatcher.Listener, BaseQuickAdapter.OnItemClickListener, BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, GlideSuppliers.GlideSupplier, ImageAnalysis.Analyzer, SplashScreen.KeepOnScreenCondition, CanvasCompat.CanvasOperation, MaterialShapeDrawable.OnCornerSizeChangeListener, PermissionUtils.SingleCallback {
    /**
     * Read only by the switching methods. The shown values are 6, 7, 8, 9, 12, 15, 18, 20, 24 and
     * 27, and any other value takes each switch's default branch.
     */
    public final int mode;
    /**
     * Untyped so one field can hold whichever object the chosen callback needs. It is cast on
     * every call, never at construction.
     */
    public final Object target;

    @Override
    public Object get() {
        // Ignores mode and always treats target as a Glide instance.
        return Glide.a((Glide) this.target);
    }

    @Override
    public Object construct() {
        int mode = this.mode;
        Object obj = this.target;
        // Mode 9 treats target as a Class and hands it to ConstructorConstructor.e. Any other mode
        // treats it as a Constructor for ConstructorConstructor.s, so a Class target with a mode
        // other than 9 throws ClassCastException.
        switch (mode) {
            case 9:
                return ConstructorConstructor.e((Class) obj);
            default:
                return ConstructorConstructor.s((Constructor) obj);
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object result;
        int mode = this.mode;
        Object obj = this.target;
        // Each mode expects a different target type. For example, mode 18 needs a ListenableFuture
        // and passes it with the completer to Futures.a, while any unlisted mode falls to
        // LiveDataObservable.a. The callee's return value is returned as-is to
        // CallbackToFutureAdapter.
        switch (mode) {
            case 6:
                result = Camera2CameraControlImpl.h((Camera2CameraControlImpl) obj, completer);
                break;
            case 7:
                result = CameraRepository.b((CameraRepository) obj, completer);
                break;
            case 8:
                result = CameraX.d((CameraX) obj, completer);
                break;
            case 12:
                result = DeferrableSurface.a((DeferrableSurface) obj, completer);
                break;
            case 18:
                result = Futures.a((ListenableFuture) obj, completer);
                break;
            default:
                result = LiveDataObservable.a((LiveDataObservable) obj, completer);
                break;
        }
        return result;
    }

    @Override
    public void run(Canvas canvas) {
        Object obj = this.target;
        // Mode 24 draws through a MaskableFrameLayout target; every other mode assumes a
        // NavigationView.
        switch (this.mode) {
            case 24:
                MaskableFrameLayout.b((MaskableFrameLayout) obj, canvas);
                return;
            default:
                NavigationView.a((NavigationView) obj, canvas);
                return;
        }
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Ignores mode and uses target as DefaultTrackSelector.Parameters, passing the int, track
        // group and int array through unchanged.
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override
    public void consume(long j, ParsableByteArray parsableByteArray) {
        // Target must be the FragmentedMp4Extractor that receives each timestamped sample buffer
        // the reordering queue releases.
        FragmentedMp4Extractor.c((FragmentedMp4Extractor) this.target, j, parsableByteArray);
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        // Target is used as a DrmSessionManager and passed together with the media item to
        // DownloadHelper.c, which produces the result.
        return DownloadHelper.c((DrmSessionManager) this.target, mediaItem);
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        // Forwards requirement-state changes to the DownloadManager target along with the watcher
        // and the new state int.
        DownloadManager.a((DownloadManager) this.target, requirementsWatcher, i);
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        ((AudioTrackAudioOutputProvider) this.target).onAudioCapabilitiesChanged(audioCapabilities);
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        // Here target is itself another ImageAnalysis.Analyzer, passed with the frame to
        // ImageAnalysis.b.
        ImageAnalysis.b((ImageAnalysis.Analyzer) this.target, imageProxy);
    }

    @Override
    public boolean shouldKeepOnScreen() {
        // The splash screen stays up for as long as this returns true, so the result depends
        // entirely on MainActivity.shouldKeepSplash.
        return MainActivity.shouldKeepSplash((MainActivity) this.target);
    }

    @Override
    public void b(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Object obj = this.target;
        // Mode 15 routes item clicks to EffectsGenerateFrag.onHistoryItemClick, 20 to
        // HomeFrag.onItemClick and 27 to OpinionFrag.onPicAddClick. Any other mode needs an
        // OpinionFrag$initView$3 target rather than an OpinionFrag.
        switch (this.mode) {
            case 15:
                EffectsGenerateFrag.onHistoryItemClick((EffectsGenerateFrag) obj, baseQuickAdapter, view, i);
                return;
            case 20:
                HomeFrag.onItemClick((HomeFrag) obj, baseQuickAdapter, view, i);
                return;
            case 27:
                OpinionFrag.onPicAddClick((OpinionFrag) obj, baseQuickAdapter, view, i);
                return;
            default:
                OpinionFrag.onTextItemClick((OpinionFrag$initView$3) obj, baseQuickAdapter, view, i);
                return;
        }
    }

    /**
     * Stores the pair without checking it; the mode and the target's type are only matched later,
     * by the casts in each callback.
     */
    public CallbackDispatcher2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public long timeUsToTargetTime(long j) {
        // The seeker's target time here is the sample number that the FLAC stream metadata gives
        // for the time passed in.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override
    public void onRankingDataComparatorInvalidated() {
        ((BasePreloadManager) this.target).invalidate();
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Returns whatever BottomSheetDragHandleView.a reports for the accessibility command on
        // the view.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override
    public byte[] resolve(Uri uri) {
        // Target is a byte array, passed with the requested URI to ByteArrayDataSource.b.
        return ByteArrayDataSource.b((byte[]) this.target, uri);
    }

    @Override
    public void onCornerSizeChange(float f) {
        // Passes each new corner size of the shape to MaterialButton.b for the button target.
        MaterialButton.b((MaterialButton) this.target, f);
    }

    @Override
    public void onSharedElementsReady() {
        ((android.app.SharedElementCallback.OnSharedElementsReadyListener) this.target).onSharedElementsReady();
    }
}
