/*
 * Packs many unrelated callback interfaces into one class. Each instance carries an opcode and two
 * untyped slots, receiver and argument. Whichever interface method is called casts those slots and
 * forwards them, with the callback's own parameters, to a static helper. Eight of the methods
 * ignore the opcode; the others switch on it, and each switch's default branch takes every value
 * it does not list. The slots must hold the types the chosen branch casts to, or the call fails
 * with ClassCastException when the callback fires. All fields are final, so an instance can serve
 * repeated callbacks with the same objects.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.net.Uri;
import android.util.Size;
import android.view.View;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.impl.Config;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SettableSurface;
import androidx.camera.core.processing.ShaderProvider;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.alipay.sdk.app.PayTask;
import com.weltetra.dreamface.TXOneKey;
import com.weltetra.dreamface.databinding.FragVipBinding;
import com.weltetra.dreamface.ui.VIPFrag;
import com.weltetra.wslib.PayUtils;
import com.weltetra.wslib.PhotoSelector;
import com.weltetra.wslib.net.DownloadObserver;
import com.weltetra.wslib.net.JUtils;
import com.weltetra.wslib.net.Logs;
import com.weltetra.wslib.player.PcmRecordUtils;
import com.weltetra.wslib.ui.BVQuickAdapter;
import com.weltetra.wslib.ui.frag.CollectDetailsFrag;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.engine.CropFileEngine;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetia.sdk.listener.OneKeyLoginListener;
import com.yalantis.ucrop.UCrop;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class MultiCallbackDispatcher implements CallbackToFutureAdapter.Resolver, Config.OptionMatcher,
        BaseQuickAdapter.OnItemClickListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, CancellationSignal.OnCancelListener,
        ObservableOnSubscribe, Consumer, OnPermissionCallback, PermissionUtils.OnRationaleListener,
        PermissionUtils.OnExplainListener, CropFileEngine, OneKeyLoginListener, OnRefreshListener
{
    /**
     * The same number means different things per interface. For example, opcode 0 selects CameraX
     * in attachCompleter, but invoke has no case 0, so there it falls to the CueGroup default.
     */
    public final int opcode;
    /**
     * Its type depends on the branch: for example, an AnalyticsListener.EventTime for the
     * analytics cases, a Function2 for opcode 21 in onResult and a CameraX for opcode 26.
     */
    public final Object receiver;
    public final Object argument;

    /**
     * Fixed to opcode 26. It stores the provider in argument and the CameraX in receiver, the
     * reverse of the parameter order, and case 26 of attachCompleter reads them that way round.
     */
    public MultiCallbackDispatcher(final ProcessCameraProvider provider, final CameraX cameraX) {
        this.opcode = 26;
        this.argument = provider;
        this.receiver = cameraX;
    }

    /**
     * Nothing is validated here, so a wrong pairing of opcode and slot types only shows up when
     * the callback fires.
     */
    public MultiCallbackDispatcher(final int opcode, final Object receiver, final Object argument) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * As a ListenerSet.IterationFinishedEvent, this is called per listener with that listener and
     * the flags gathered for the iteration. The receiver must be the DefaultAnalyticsCollector and
     * the argument the Player.
     */
    @Override
    public final void invoke(final Object o, final FlagSet flagSet) {
        final DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) this.receiver;
        final Player player = (Player) this.argument;
        DefaultAnalyticsCollector.A(defaultAnalyticsCollector, player, (AnalyticsListener)o, flagSet);
    }

    /**
     * As a ListenerSet.Event, this runs once per registered listener. Every listener therefore
     * gets the same EventTime from receiver and the same payload from argument, while o is the
     * listener being notified.
     */
    @Override
    public final void invoke(final Object o) {
        // Cases differ only in the payload type cast from argument and the collector method
        // reached. Opcodes 0 to 2, 6 and any other unlisted value fall to the default and must
        // then carry a CueGroup.
        switch (this.opcode) {
            case 3: {
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.receiver;
                final PlaybackParameters playbackParameters = (PlaybackParameters) this.argument;
                DefaultAnalyticsCollector.H(eventTime, playbackParameters, (AnalyticsListener)o);
                return;
            }
            case 4: {
                final AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) this.receiver;
                final TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) this.argument;
                DefaultAnalyticsCollector.a(eventTime2, trackSelectionParameters, (AnalyticsListener)o);
                return;
            }
            case 5: {
                final AnalyticsListener.EventTime eventTime3 = (AnalyticsListener.EventTime) this.receiver;
                final Player.Commands commands = (Player.Commands) this.argument;
                DefaultAnalyticsCollector.c0(eventTime3, commands, (AnalyticsListener)o);
                return;
            }
            case 7: {
                final AnalyticsListener.EventTime eventTime4 = (AnalyticsListener.EventTime) this.receiver;
                final AudioAttributes audioAttributes = (AudioAttributes) this.argument;
                DefaultAnalyticsCollector.g(eventTime4, audioAttributes, (AnalyticsListener)o);
                return;
            }
            case 8: {
                final AnalyticsListener.EventTime eventTime5 = (AnalyticsListener.EventTime) this.receiver;
                final Metadata metadata = (Metadata) this.argument;
                DefaultAnalyticsCollector.D(eventTime5, metadata, (AnalyticsListener)o);
                return;
            }
            case 9: {
                final AnalyticsListener.EventTime eventTime6 = (AnalyticsListener.EventTime) this.receiver;
                final Tracks tracks = (Tracks) this.argument;
                DefaultAnalyticsCollector.w(eventTime6, tracks, (AnalyticsListener)o);
                return;
            }
            case 10: {
                final AnalyticsListener.EventTime eventTime7 = (AnalyticsListener.EventTime) this.receiver;
                final KeyRequestInfo keyRequestInfo = (KeyRequestInfo) this.argument;
                DefaultAnalyticsCollector.e0(eventTime7, keyRequestInfo, (AnalyticsListener)o);
                return;
            }
            case 11: {
                final AnalyticsListener.EventTime eventTime8 = (AnalyticsListener.EventTime) this.receiver;
                // Raw List cast: element types are not checked here, only that argument is a List
                // or null.
                final List list = (List) this.argument;
                DefaultAnalyticsCollector.L(eventTime8, list, (AnalyticsListener)o);
                return;
            }
            case 12: {
                final AnalyticsListener.EventTime eventTime9 = (AnalyticsListener.EventTime) this.receiver;
                final DeviceInfo deviceInfo = (DeviceInfo) this.argument;
                DefaultAnalyticsCollector.z(eventTime9, deviceInfo, (AnalyticsListener)o);
                return;
            }
            case 13: {
                final AnalyticsListener.EventTime eventTime10 = (AnalyticsListener.EventTime) this.receiver;
                final VideoSize videoSize = (VideoSize) this.argument;
                DefaultAnalyticsCollector.p(eventTime10, videoSize, (AnalyticsListener)o);
                return;
            }
            default: {
                final AnalyticsListener.EventTime eventTime11 = (AnalyticsListener.EventTime) this.receiver;
                final CueGroup cueGroup = (CueGroup) this.argument;
                DefaultAnalyticsCollector.j0(eventTime11, cueGroup, (AnalyticsListener)o);
            }
        }
    }

    /**
     * Crop engine hook that ignores the opcode. The UCrop options and PhotoSelector from the slots
     * go first, followed by the fragment, both URIs, the list and the int, which pass through
     * unchanged.
     */
    @Override
    public final void onStartCrop(final Fragment fragment, final Uri uri, final Uri uri2, final ArrayList list,
            final int n) {
        final UCrop.Options options = (UCrop.Options) this.receiver;
        final PhotoSelector photoSelector = (PhotoSelector) this.argument;
        PhotoSelector.startCrop(options, photoSelector, fragment, uri, uri2, list, n);
    }

    /**
     * Both lists pass through untouched. Opcode 21 routes to PcmRecordUtils with a Function2 and a
     * recording config; every other opcode goes to PhotoSelector.onCameraPermission.
     */
    @Override
    public final void onResult(final List list, final List list2) {
        switch (this.opcode)
        {
            case 21: {
                final Function2 function2 = (Function2) this.receiver;
                final PcmRecordUtils.Config config = (PcmRecordUtils.Config) this.argument;
                PcmRecordUtils.onPermissionResult(function2, config, list, list2);
                return;
            }
            default: {
                final PhotoSelector photoSelector = (PhotoSelector) this.receiver;
                // Casting to Integer lets a null argument through, so onCameraPermission may
                // receive null.
                final Integer n = (Integer) this.argument;
                PhotoSelector.onCameraPermission(photoSelector, n, list, list2);
            }
        }
    }

    /**
     * Cancellation hook: casts receiver to the Animator and argument to the special-effects
     * operation and hands both to e. The opcode is not consulted.
     */
    @Override
    public final void onCancel() {
        DefaultSpecialEffectsController.e((Animator) this.receiver, (SpecialEffectsController.Operation) this.argument);
    }

    /**
     * Whatever CaptureRequestOptions.Builder.a returns is passed back to the option search
     * unchanged; the opcode is not consulted.
     */
    @Override
    public final boolean onOptionMatched(final Config.Option option) {
        final CaptureRequestOptions.Builder builder = (CaptureRequestOptions.Builder) this.receiver;
        final Config config = (Config) this.argument;
        return CaptureRequestOptions.Builder.a(builder, config, option);
    }

    /**
     * Runs on each subscription and hands the emitter to the chosen helper. An IOException thrown
     * in the download branch leaves subscribe, and RxJava's create operator routes an exception
     * thrown here to the emitter's onError.
     */
    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws IOException {
        switch (opcode) {
            case 17: {
                final ResponseBody responseBody = (ResponseBody) this.receiver;
                final DownloadObserver downloadObserver = (DownloadObserver) this.argument;
                DownloadObserver.writeBodyToFile(responseBody, downloadObserver, observableEmitter);
                return;
            }
            // Any opcode other than 17 is treated as the Alipay payment path and needs a PayTask
            // and a JSONObject in the slots.
            default: {
                final PayTask payTask = (PayTask) this.receiver;
                final JSONObject jsonObject = (JSONObject) this.argument;
                PayUtils.emitAlipayResult(payTask, jsonObject, observableEmitter);
            }
        }
    }

    /**
     * Consumer run for each MediaSourceEventListener. The accepted object is cast to that listener
     * type and passed, with the stored dispatcher and load data, to e.
     */
    @Override
    public void accept(Object localEventDispatcher) {
        final MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) this.receiver;
        final MediaLoadData loadData = (MediaLoadData) this.argument;
        MediaSourceEventListener.EventDispatcher.e(dispatcher, loadData,(MediaSourceEventListener)localEventDispatcher);
    }

    /**
     * CallbackToFutureAdapter calls this once with the completer of the future it is building. The
     * returned object serves only as a debug tag for that future.
     */
    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        switch (this.opcode)
        {
            case 18: {
                final InternalImageProcessor internalImageProcessor = (InternalImageProcessor) this.receiver;
                final ImageProcessor.Request request = (ImageProcessor.Request) this.argument;
                // The request is passed before the processor, the reverse of the slot order.
                return InternalImageProcessor.b(request, internalImageProcessor, completer);
            }
            case 16: {
                final DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.receiver;
                final ShaderProvider shaderProvider = (ShaderProvider) this.argument;
                return DefaultSurfaceProcessor.g(defaultSurfaceProcessor, shaderProvider, completer);
            }
            case 0: {
                final CameraX cameraX = (CameraX) this.receiver;
                final Context context = (Context) this.argument;
                return CameraX.c(cameraX, context, completer);
            }
            // Reads the CameraX from receiver and the provider from argument, as set by the
            // two-argument constructor.
            case 26: {
                final ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) this.argument;
                final CameraX cameraX2 = (CameraX) this.receiver;
                return ProcessCameraProvider.a(processCameraProvider, completer, cameraX2);
            }
            // Every unlisted opcode falls here and needs a SettableSurface and an
            // android.util.Size.
            default: {
                final SettableSurface settableSurface = (SettableSurface) this.receiver;
                final Size size = (Size) this.argument;
                return SettableSurface.d(settableSurface, size, completer);
            }
        }
    }

    /**
     * Refresh hook that ignores the opcode: forwards the fragment, its view binding and the
     * refreshing layout to VIPFrag.onRefresh.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        VIPFrag.onRefresh((VIPFrag) this.receiver, (FragVipBinding) this.argument, layout);
    }

    /**
     * Item-click hook: the stored BVQuickAdapter and fragment are passed ahead of the clicked
     * adapter, view and position.
     */
    @Override
    public void b(BaseQuickAdapter adapter, View view, int position) {
        CollectDetailsFrag.onItemClick((BVQuickAdapter) this.receiver, (CollectDetailsFrag) this.argument, adapter, view, position);
    }

    /**
     * Login result hook. Every response is logged at info level first, whatever its status, and
     * only the success status reaches the callback.
     */
    @Override
    public void getOneKeyLoginStatus(int status, String content) {
        final TXOneKey instance = (TXOneKey) this.receiver;
        final Function3 callback = (Function3) this.argument;
        final Logs i = Logs.INSTANCE;
        i.i(instance, "授权:" + content);
        // Only status 1000 delivers a token; 1011 is not logged as a warning.
        if (status != 1000) {
            if (status != 1011) {
                i.w(instance, "授权:" + content);
            }
            // Failures end here without invoking the callback, so the caller gets no failure
            // notification from this method.
            return;
        }
        // The token field of the content string is parsed as a String and handed on, together with
        // the constant 1 and the operator type read from the TXOneKey instance.
        final String token = JUtils.INSTANCE.parse(content, String.class, "token");
        callback.invoke(1, token, instance.getOperatorType());
    }
}
