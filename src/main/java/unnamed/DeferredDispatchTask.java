/*
 * Bundles up to three objects and a mode into a Runnable, so a call can be handed to an executor
 * or handler and made later. run switches on the mode, casts target, arg and extra to the types
 * that mode expects, and passes them to one static method in camera, fragment, media, permission
 * or utility code. Modes 0 to 16 have their own branches, and any other value takes the last
 * branch. The object slots must match the mode, or run throws ClassCastException when it finally
 * executes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.weltetra.wslib.WStandardKt$blockSensitive$2;
import com.weltetra.wslib.permission.PermissionDescription;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class DeferredDispatchTask implements Runnable {
    /**
     * Picks the branch in run. The constructor takes target, arg, mode, extra, so mode is its
     * third argument.
     */
    public final int mode;
    public final Object arg;
    /**
     * All four fields are final, so a thread that runs the task sees the values set by the
     * constructor without extra synchronization.
     */
    public final Object target;
    public final Object extra;

    public DeferredDispatchTask(final Object target, final Object arg, final int mode, final Object extra) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // The order of cases does not matter: case 1 is listed before case 0, and each branch
        // returns right after its single call.
        switch (this.mode) {
            case 1: {
                final AudioTrack audioTrack = (AudioTrack)this.target;
                final Handler handler = (Handler)this.arg;
                final ListenerSet set = (ListenerSet)this.extra;
                // Mode 1: target is the AudioTrack, arg is the Handler and extra is the
                // ListenerSet, passed on in that order.
                AudioTrackAudioOutput.a(audioTrack, handler, set);
                return;
            }
            // Modes 0 and 16 mirror each other: each takes a renderer event dispatcher, the new
            // Format and its DecoderReuseEvaluation. Mode 0 is the audio side and mode 16 the
            // video side.
            case 0: {
                final AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher)this.target;
                final Format format = (Format)this.arg;
                final DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation)this.extra;
                AudioRendererEventListener.EventDispatcher.i(eventDispatcher, format, decoderReuseEvaluation);
                return;
            }
            // Modes 2 and 3 both take a BasePreloadManager and a MediaItem. They differ only in
            // extra, a MediaSource here and a Predicate in mode 3, and each goes to its own
            // method.
            case 2: {
                final BasePreloadManager basePreloadManager = (BasePreloadManager)this.target;
                final MediaItem mediaItem = (MediaItem)this.arg;
                final MediaSource mediaSource = (MediaSource)this.extra;
                BasePreloadManager.e(basePreloadManager, mediaItem, mediaSource);
                return;
            }
            case 3: {
                final BasePreloadManager basePreloadManager2 = (BasePreloadManager)this.target;
                final MediaItem mediaItem2 = (MediaItem)this.arg;
                final Predicate predicate = (Predicate)this.extra;
                BasePreloadManager.c(basePreloadManager2, mediaItem2, predicate);
                return;
            }
            // Mode 4: the camera control, the Executor and the capture callback, in slot order.
            case 4: {
                final Camera2CameraControlImpl camera2CameraControlImpl = (Camera2CameraControlImpl)this.target;
                final Executor executor = (Executor)this.arg;
                final CameraCaptureCallback cameraCaptureCallback = (CameraCaptureCallback)this.extra;
                Camera2CameraControlImpl.i(camera2CameraControlImpl, executor, cameraCaptureCallback);
                return;
            }
            // target is cast to the raw ArrayList type, so its element type is not checked here.
            case 5: {
                final ArrayList list = (ArrayList)this.target;
                final SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation)this.arg;
                final DefaultSpecialEffectsController defaultSpecialEffectsController = (DefaultSpecialEffectsController)this.extra;
                DefaultSpecialEffectsController.c(list, operation, defaultSpecialEffectsController);
                return;
            }
            // Mode 6: target is the FragmentTransitionImpl, arg is the View and extra is the Rect.
            case 6: {
                final FragmentTransitionImpl fragmentTransitionImpl = (FragmentTransitionImpl)this.target;
                final View view = (View)this.arg;
                final Rect rect = (Rect)this.extra;
                DefaultSpecialEffectsController.i(fragmentTransitionImpl, view, rect);
                return;
            }
            // Mode 7: the surface processor, the ShaderProvider and a CallbackToFutureAdapter
            // Completer. The future tied to that completer stays pending until the completer is
            // used.
            case 7: {
                final DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor)this.target;
                final ShaderProvider shaderProvider = (ShaderProvider)this.arg;
                final CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.extra;
                DefaultSurfaceProcessor.c(defaultSurfaceProcessor, shaderProvider, completer);
                return;
            }
            // Modes 8 and 9 share the DRM dispatcher and listener. extra is an Exception in mode 8
            // and a KeyRequestInfo in mode 9.
            case 8: {
                final DrmSessionEventListener.EventDispatcher eventDispatcher2 = (DrmSessionEventListener.EventDispatcher)this.target;
                final DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener)this.arg;
                final Exception ex = (Exception)this.extra;
                DrmSessionEventListener.EventDispatcher.d(eventDispatcher2, drmSessionEventListener, ex);
                return;
            }
            case 9: {
                final DrmSessionEventListener.EventDispatcher eventDispatcher3 = (DrmSessionEventListener.EventDispatcher)this.target;
                final DrmSessionEventListener drmSessionEventListener2 = (DrmSessionEventListener)this.arg;
                final KeyRequestInfo requestInfo = (KeyRequestInfo)this.extra;
                DrmSessionEventListener.EventDispatcher.f(eventDispatcher3, drmSessionEventListener2, requestInfo);
                return;
            }
            // Mode 10: the ImageCapture, the Executor and the OnImageCapturedCallback, in slot
            // order.
            case 10: {
                final ImageCapture imageCapture = (ImageCapture)this.target;
                final Executor executor2 = (Executor)this.arg;
                final ImageCapture.OnImageCapturedCallback onImageCapturedCallback = (ImageCapture.OnImageCapturedCallback)this.extra;
                ImageCapture.e(imageCapture, executor2, onImageCapturedCallback);
                return;
            }
            // Mode 11 is the only branch that reorders the slots. extra, the Request, goes first,
            // then the processor from target, then the completer from arg.
            case 11: {
                final InternalImageProcessor internalImageProcessor = (InternalImageProcessor)this.target;
                final CallbackToFutureAdapter.Completer completer2 = (CallbackToFutureAdapter.Completer)this.arg;
                final ImageProcessor.Request request = (ImageProcessor.Request)this.extra;
                InternalImageProcessor.a(request, internalImageProcessor, completer2);
                return;
            }
            // Mode 12: the permission description, the Activity from arg and a raw List from
            // extra.
            case 12: {
                final PermissionDescription permissionDescription = (PermissionDescription)this.target;
                final Activity activity = (Activity)this.arg;
                final List list2 = (List)this.extra;
                PermissionDescription.showDescription(permissionDescription, activity, list2);
                return;
            }
            // Mode 13: the ad-insertion source, a raw ImmutableMap and the Timeline.
            case 13: {
                final ServerSideAdInsertionMediaSource serverSideAdInsertionMediaSource = (ServerSideAdInsertionMediaSource)this.target;
                final ImmutableMap immutableMap = (ImmutableMap)this.arg;
                final Timeline timeline = (Timeline)this.extra;
                ServerSideAdInsertionMediaSource.a(serverSideAdInsertionMediaSource, immutableMap, timeline);
                return;
            }
            // Modes 14 and 15 both call Util static methods with futures. Mode 14 passes the
            // source ListenableFuture, the SettableFuture and the AsyncFunction. Mode 15 passes
            // the SettableFuture, a Runnable and extra uncast, so extra may be any type or null.
            case 14: {
                final ListenableFuture listenableFuture = (ListenableFuture)this.target;
                final SettableFuture settableFuture = (SettableFuture)this.arg;
                final AsyncFunction asyncFunction = (AsyncFunction)this.extra;
                Util.c(listenableFuture, settableFuture, asyncFunction);
                return;
            }
            case 15: {
                final SettableFuture settableFuture2 = (SettableFuture)this.target;
                final Runnable runnable = (Runnable)this.arg;
                final Object extra = this.extra;
                Util.a(settableFuture2, runnable, extra);
                return;
            }
            case 16: {
                final VideoRendererEventListener.EventDispatcher eventDispatcher4 = (VideoRendererEventListener.EventDispatcher)this.target;
                final Format format2 = (Format)this.arg;
                final DecoderReuseEvaluation decoderReuseEvaluation2 = (DecoderReuseEvaluation)this.extra;
                VideoRendererEventListener.EventDispatcher.h(eventDispatcher4, format2, decoderReuseEvaluation2);
                return;
            }
            // Any mode outside 0 to 16, negatives included, lands here. target must be a String,
            // and arg and extra must both be Function0 values.
            default: {
                final String str = (String)this.target;
                final Function0 function0 = (Function0)this.arg;
                final Function0 function2 = (Function0)this.extra;
                WStandardKt$blockSensitive$2.onEventResult(str, function0, function2);
            }
        }
    }
}
