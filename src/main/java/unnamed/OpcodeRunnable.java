/*
 * Defers one of 27 library or app calls until run, by pairing an opcode with two untyped slots,
 * target and argument, fixed at construction. run casts the slots to the types its case expects
 * and forwards them, target first and then argument, to a static method. Nothing is checked when
 * the instance is built. A mismatch between opcode and slot types therefore surfaces only when run
 * executes, as a ClassCastException on whichever thread runs it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.room.TransactionExecutor;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.unicom.online.account.kernel.an;

import java.util.concurrent.atomic.AtomicBoolean;

// The opcode selects which target/argument pair is dispatched when run.
public final class OpcodeRunnable implements Runnable {
    /**
     * Fixed at construction, so running the same instance again repeats the same call on the same
     * two objects.
     */
    public final int opcode;
    public final Object target;
    public final Object argument;

    /**
     * Slots are stored as given; a null passes the later cast and reaches the static method as
     * null.
     */
    public OpcodeRunnable(final int opcode, final Object target, final Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case returns after its call. Without the return, control would fall into the next
        // case and recast the slots to the wrong types.
        switch (this.opcode) {
            case 0: {
                final Consumer consumer = (Consumer) this.target;
                final MediaSourceEventListener listener = (MediaSourceEventListener) this.argument;
                MediaSourceEventListener.EventDispatcher.a(consumer, listener);
                return;
            }
            case 1: {
                final MetadataImageReader metadataImageReader = (MetadataImageReader) this.target;
                final ImageReaderProxy.OnImageAvailableListener onImageAvailableListener = (ImageReaderProxy.OnImageAvailableListener) this.argument;
                MetadataImageReader.a(metadataImageReader, onImageAvailableListener);
                return;
            }
            case 2: {
                final NetworkTypeObserver networkTypeObserver = (NetworkTypeObserver) this.target;
                final Context context = (Context) this.argument;
                NetworkTypeObserver.a(networkTypeObserver, context);
                return;
            }
            case 3: {
                final OfflineLicenseHelper offlineLicenseHelper = (OfflineLicenseHelper) this.target;
                final SettableFuture settableFuture = (SettableFuture) this.argument;
                OfflineLicenseHelper.b(offlineLicenseHelper, settableFuture);
                return;
            }
            case 4: {
                final PlayerView playerView = (PlayerView) this.target;
                final Bitmap bitmap = (Bitmap) this.argument;
                PlayerView.a(playerView, bitmap);
                return;
            }
            case 5: {
                final PreloadMediaSource preloadMediaSource = (PreloadMediaSource) this.target;
                final Timeline timeline = (Timeline) this.argument;
                PreloadMediaSource.f(preloadMediaSource, timeline);
                return;
            }
            case 6: {
                // Cases 6 and 11 both carry a SurfaceRequest but send it to different receivers: a
                // Preview.SurfaceProvider here and a SurfaceProcessorWithExecutor in case 11.
                final Preview.SurfaceProvider surfaceProvider = (Preview.SurfaceProvider) this.target;
                final SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
                Preview.a(surfaceProvider, surfaceRequest);
                return;
            }
            case 7: {
                // The notification passed on is the one captured at construction, not any later
                // removal from the cache.
                final RemovalListener removalListener = (RemovalListener) this.target;
                final RemovalNotification removalNotification = (RemovalNotification) this.argument;
                RemovalListeners.a(removalListener, removalNotification);
                return;
            }
            case 8: {
                final ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) this.target;
                final Typeface typeface = (Typeface) this.argument;
                ResourcesCompat.FontCallback.a(fontCallback, typeface);
                return;
            }
            case 9: {
                final SimpleBasePlayer simpleBasePlayer = (SimpleBasePlayer) this.target;
                final ListenableFuture listenableFuture = (ListenableFuture) this.argument;
                SimpleBasePlayer.d(simpleBasePlayer, listenableFuture);
                return;
            }
            case 10: {
                final SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                final SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                SphericalGLSurfaceView.b(sphericalGLSurfaceView, surfaceTexture);
                return;
            }
            // Cases 11 and 12 share a SurfaceProcessorWithExecutor target and differ only in
            // argument: a SurfaceRequest goes to b and a SurfaceOutput goes to a.
            case 11: {
                final SurfaceProcessorWithExecutor surfaceProcessorWithExecutor = (SurfaceProcessorWithExecutor) this.target;
                final SurfaceRequest surfaceRequest2 = (SurfaceRequest) this.argument;
                SurfaceProcessorWithExecutor.b(surfaceProcessorWithExecutor, surfaceRequest2);
                return;
            }
            case 12: {
                final SurfaceProcessorWithExecutor surfaceProcessorWithExecutor2 = (SurfaceProcessorWithExecutor) this.target;
                final SurfaceOutput surfaceOutput = (SurfaceOutput) this.argument;
                SurfaceProcessorWithExecutor.a(surfaceProcessorWithExecutor2, surfaceOutput);
                return;
            }
            // Cases 13 to 15 share a TakePictureRequest target, and the argument type marks the
            // outcome. An in-memory ImageProxy goes to c, saved-file results go to b and an
            // ImageCaptureException goes to a.
            case 13: {
                final TakePictureRequest takePictureRequest = (TakePictureRequest) this.target;
                final ImageProxy inMemoryResult = (ImageProxy) this.argument;
                TakePictureRequest.c(takePictureRequest, inMemoryResult);
                return;
            }
            case 14: {
                final TakePictureRequest takePictureRequest2 = (TakePictureRequest) this.target;
                final ImageCapture.OutputFileResults results = (ImageCapture.OutputFileResults) this.argument;
                TakePictureRequest.b(takePictureRequest2, results);
                return;
            }
            case 15: {
                final TakePictureRequest takePictureRequest3 = (TakePictureRequest) this.target;
                final ImageCaptureException error = (ImageCaptureException) this.argument;
                TakePictureRequest.a(takePictureRequest3, error);
                return;
            }
            // Case 16 keeps the Runnable as target and the TransactionExecutor as argument, so the
            // runnable precedes its executor in the call.
            case 16: {
                final Runnable runnable = (Runnable) this.target;
                final TransactionExecutor transactionExecutor = (TransactionExecutor) this.argument;
                TransactionExecutor.a(runnable, transactionExecutor);
                return;
            }
            // Case 17 holds two futures, the SettableFuture as target and another ListenableFuture
            // as argument, passed to Util.b in that order.
            case 17: {
                final SettableFuture future = (SettableFuture) this.target;
                final ListenableFuture listenableFuture2 = (ListenableFuture) this.argument;
                Util.b(future, listenableFuture2);
                return;
            }
            case 18: {
                final VideoCapture videoCapture = (VideoCapture) this.target;
                final VideoCapture.OnVideoSavedCallback onVideoSavedCallback = (VideoCapture.OnVideoSavedCallback) this.argument;
                VideoCapture.f(videoCapture, onVideoSavedCallback);
                return;
            }
            // Cases 19 to 22 share a video EventDispatcher target. The argument is, respectively,
            // a decoder-name String, a VideoSize, an Exception or CodecParameters.
            case 19: {
                final VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.target;
                final String decoderName = (String) this.argument;
                VideoRendererEventListener.EventDispatcher.i(eventDispatcher, decoderName);
                return;
            }
            case 20: {
                final VideoRendererEventListener.EventDispatcher eventDispatcher2 = (VideoRendererEventListener.EventDispatcher) this.target;
                final VideoSize videoSize = (VideoSize) this.argument;
                VideoRendererEventListener.EventDispatcher.f(eventDispatcher2, videoSize);
                return;
            }
            case 21: {
                final VideoRendererEventListener.EventDispatcher eventDispatcher3 = (VideoRendererEventListener.EventDispatcher) this.target;
                final Exception videoCodecError = (Exception) this.argument;
                VideoRendererEventListener.EventDispatcher.b(eventDispatcher3, videoCodecError);
                return;
            }
            case 22: {
                final VideoRendererEventListener.EventDispatcher eventDispatcher4 = (VideoRendererEventListener.EventDispatcher) this.target;
                final CodecParameters videoInputFormat = (CodecParameters) this.argument;
                VideoRendererEventListener.EventDispatcher.k(eventDispatcher4, videoInputFormat);
                return;
            }
            case 23: {
                final ViewTransition viewTransition = (ViewTransition) this.target;
                // The argument must be a View array; a List of views fails this cast.
                final View[] listeners = (View[]) this.argument;
                ViewTransition.a(viewTransition, listeners);
                return;
            }
            // Cases 24 and 25 pass an AtomicBoolean rather than a boolean. Any read inside the
            // called method therefore sees the holder's value at run time, which may differ from
            // its value when this runnable was built.
            case 24: {
                final WakeLockManager wakeLockManager = (WakeLockManager) this.target;
                final AtomicBoolean enabled = (AtomicBoolean) this.argument;
                WakeLockManager.b(wakeLockManager, enabled);
                return;
            }
            case 25: {
                final WifiLockManager wifiLockManager = (WifiLockManager) this.target;
                final AtomicBoolean enabled2 = (AtomicBoolean) this.argument;
                WifiLockManager.b(wifiLockManager, enabled2);
                return;
            }
            // Every opcode outside 0 to 25 lands here and needs a String target and a Context
            // argument.
            default: {
                final String keyHash = (String) this.target;
                final Context context2 = (Context) this.argument;
                an.b(keyHash, context2);
            }
        }
    }
}
