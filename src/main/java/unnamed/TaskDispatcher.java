/*
 * Runs one of thirty static methods on media, camera, fragment and location classes, chosen by
 * kind, and hands each the captured target and argument after casting them to the types that
 * method takes. One class stands in for many small Runnables: the constructor fixes kind and both
 * objects, and run makes the single call. Any kind outside 0 to 28 reaches the last method. A
 * target or argument that doesn't match the chosen case's types fails with ClassCastException when
 * run is called, not at construction.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.Timeline;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.google.common.base.Function;

import java.io.IOException;

/**
 * @Description 按 kind 把 target 和 argument 原样转发给对应的静态方法。
 */
public final class TaskDispatcher implements Runnable {
    /** 选择要调用的目标方法 */
    public final int kind;
    /**
     * Held as Object because its type depends on kind. In most cases it is the receiver-like first
     * parameter, but in case 19 it is a String and in case 23 a Consumer.
     */
    public final Object target;
    /**
     * The value passed alongside target; case 14 passes it first and target second, which reverses
     * the usual order.
     */
    public final Object argument;

    /**
     * Nothing here ties kind to the runtime types of target and argument, so a mismatch only shows
     * up inside run.
     */
    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Cases are listed in ascending kind, and each makes exactly one call and breaks, so no
        // case falls through to the next.
        switch (kind) {
            case 0:
                AdsMediaSource.c((AdsMediaSource) target, (Timeline) argument);
                break;
            case 1:
                AudioManagerCompat.a((Context) target, (ConditionVariable) argument);
                break;
            case 2:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) target, (CodecParameters) argument);
                break;
            case 3:
                AudioRendererEventListener.EventDispatcher.n((AudioRendererEventListener.EventDispatcher) target, (String) argument);
                break;
            case 4:
                BackgroundThreadStateHandler.a((BackgroundThreadStateHandler) target, (Function) argument);
                break;
            case 5:
                // Cases 5, 9 and 22 all take a CallbackToFutureAdapter.Completer as argument, so
                // the same completer type can go to three different owners depending on kind.
                Camera2CameraControlImpl.c((Camera2CameraControlImpl) target, (CallbackToFutureAdapter.Completer) argument);
                break;
            case 6:
                Camera2CameraControlImpl.f((Camera2CameraControlImpl) target, (CameraCaptureCallback) argument);
                break;
            case 7:
                CameraController.d((CameraController) target, (CameraSelector) argument);
                break;
            case 8:
                CameraRepository.a((CameraRepository) target, (CameraInternal) argument);
                break;
            case 9:
                CameraX.a((CameraX) target, (CallbackToFutureAdapter.Completer) argument);
                break;
            case 10:
                ComponentActivity.d((ComponentActivity) target, (OnBackPressedDispatcher) argument);
                break;
            case 11:
                ConstantObservable.a((ConstantObservable) target, (Observable.Observer) argument);
                break;
            case 12:
                DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) target, (SurfaceOutput) argument);
                break;
            case 13:
                DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) target, (SurfaceRequest) argument);
                break;
            case 14:
                // This is the only case whose call lists argument before target; swapping the two
                // fields when building a kind 14 task would fail the String cast.
                DeferrableSurface.b((String) argument, (DeferrableSurface) target);
                break;
            case 15:
                DispatchQueue.a((DispatchQueue) target, (Runnable) argument);
                break;
            case 16:
                DownloadHelper.b((DownloadHelper) target, (IOException) argument);
                break;
            case 17:
                DownloadHelper.e((DownloadHelper) target, (DownloadHelper.Callback) argument);
                break;
            case 18:
                FragmentStrictMode.b((FragmentStrictMode.Policy) target, (Violation) argument);
                break;
            case 19:
                // Unlike case 18, target here is a String rather than a FragmentStrictMode.Policy,
                // though both cases take a Violation as argument.
                FragmentStrictMode.a((String) target, (Violation) argument);
                break;
            case 20:
                // Both fields must be SafeCloseImageReaderProxy instances here.
                ImageAnalysis.a((SafeCloseImageReaderProxy) target, (SafeCloseImageReaderProxy) argument);
                break;
            case 21:
                ImageCapture.g((ImageCapture) target, (ImageCapture.OnImageCapturedCallback) argument);
                break;
            case 22:
                LiveDataObservable.c((LiveDataObservable) target, (CallbackToFutureAdapter.Completer) argument);
                break;
            case 23:
                // Target is a Consumer and argument a Location, so a null location passes the cast
                // and reaches LocationManagerCompat.a unchanged.
                LocationManagerCompat.a((Consumer) target, (Location) argument);
                break;
            case 24:
                // This is the only case that passes a FormatHolder, with the renderer as target.
                MediaCodecRenderer.a((MediaCodecRenderer) target, (FormatHolder) argument);
                break;
            case 25:
                MediaMetricsListener.d((MediaMetricsListener) target, (TrackChangeEvent) argument);
                break;
            case 26:
                MediaMetricsListener.c((MediaMetricsListener) target, (NetworkEvent) argument);
                break;
            case 27:
                MediaMetricsListener.a((MediaMetricsListener) target, (PlaybackErrorEvent) argument);
                break;
            case 28:
                MediaMetricsListener.b((MediaMetricsListener) target, (PlaybackMetrics) argument);
                break;
            // Catches kind 29 and every value not listed above, negatives included, so an
            // unexpected kind is treated as a PlaybackStateEvent call.
            default:
                MediaMetricsListener.e((MediaMetricsListener) target, (PlaybackStateEvent) argument);
                break;
        }
    }
}
