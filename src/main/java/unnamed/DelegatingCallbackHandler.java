/*
 * Stands in for many unrelated callback interfaces at once. Each instance holds one target object
 * and an integer kind, and each interface method casts the target to the type it expects and
 * forwards its arguments to a helper on that type. Only the method that matches the supplied
 * target can be used; calling any other one casts target to the wrong type and throws
 * ClassCastException. The three methods accept, b and attachCompleter serve several targets each
 * and use kind to choose among them.
 */
package unnamed;

import android.content.Context;
import android.text.StaticLayout;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.camera.core.CameraX;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.ts.SeiReader;

import com.weltetra.dreamface.TXOneKey;
import com.weltetra.dreamface.ui.PictureDynamicFrag;
import com.weltetra.dreamface.ui.ProfileFrag;
import com.weltetra.wslib.net.Logs;
import com.weltetra.wslib.ui.RecordAudioAct;
import com.weltetra.wslib.ui.frag.ReportTitleFrag;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;
import com.hjq.permissions.OnPermissionCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetia.sdk.listener.OpenLoginAuthListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

public final class DelegatingCallbackHandler implements KeyboardUtils.OnSoftInputChangedListener, BaseQuickAdapter.OnItemClickListener, Function, OnRefreshListener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, OnPermissionCallback, ReorderingBufferQueue.OutputConsumer, ListenerSet.IterationFinishedEvent, CancellationSignal.OnCancelListener, Consumer, OpenLoginAuthListener, StaticLayoutBuilderConfigurer, CallbackToFutureAdapter.Resolver, EventListener.Factory {
    /**
     * Read only by accept, b and attachCompleter; the single-target methods ignore it.
     */
    public final int kind;

    /**
     * Stored uncast, so a target of the wrong type is only detected when a callback runs.
     */
    public final Object target;

    public DelegatingCallbackHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void configure(StaticLayout.Builder staticLayoutBuilder) {
        TextInputLayout.b((TextInputLayout) this.target, staticLayoutBuilder);
    }

    @Override
    public final void getOpenLoginAuthStatus(int i, String str) {
        TXOneKey tXOneKey = (TXOneKey) this.target;
        // Only a status other than 1000 is logged, with the returned message appended; status 1000
        // produces no output and no other action is taken.
        if (i != 1000) {
            Logs.INSTANCE.i(tXOneKey, "拉起失败:" + str);
        }
    }

    @Override
    public final void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ProfileFrag.onRefresh((ProfileFrag) this.target, refreshLayout);
    }

    @Override
    public final void onResult(List list, List list2) {
        // Both permission lists are passed through in the order received.
        RecordAudioAct.onPermissionResult((RecordAudioAct) this.target, list, list2);
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 12 hands each cue to the subtitle extractor target. Every other kind appends the
        // cue to an ImmutableList.Builder, so for those kinds the target must be that builder.
        switch (this.kind) {
            case 12:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) obj);
                return;
            default:
                ((ImmutableList.Builder) this.target).add((CuesWithTiming) obj);
                return;
        }
    }

    @Override
    public final EventListener create(Call call) {
        // Each Call is passed, together with the stored EventListener, to the helper, and the
        // helper's result becomes the listener for that call.
        return _UtilJvmKt.b((EventListener) this.target, call);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        SimpleBasePlayer.y((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override
    public final void b(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kind 1 routes the item click to the picture fragment's history handler; any other kind
        // routes it to the report title fragment.
        switch (this.kind) {
            case 1:
                PictureDynamicFrag.onHistoryItemClick((PictureDynamicFrag) this.target, baseQuickAdapter, view, i);
                return;
            default:
                ReportTitleFrag.onTitleClick((ReportTitleFrag) this.target, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public final void onProgress(long j, long j2, long j3) {
        // The three progress values are forwarded in the order received.
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, j, j2, j3);
    }

    @Override
    public final Object apply(Object obj) {
        // Acts as a Function from a CameraX instance, with the stored Context as the fixed first
        // argument.
        return ProcessCameraProvider.d((Context) this.target, (CameraX) obj);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object obj;
        // Kinds 16 and 17 pick the video capture and repeating-request helpers. Every other value,
        // including unlisted ones, goes to the YUV-to-JPEG processor. Whatever the helper returns
        // becomes the tag that CallbackToFutureAdapter attaches to its future.
        switch (this.kind) {
            case 16:
                obj = VideoCapture.b((AtomicReference) this.target, completer);
                return obj;
            case 17:
                obj = WaitForRepeatingRequestStart.b((WaitForRepeatingRequestStart) this.target, completer);
                return obj;
            default:
                obj = YuvToJpegProcessor.a((YuvToJpegProcessor) this.target, completer);
                return obj;
        }
    }

    @Override
    public final void consume(long j, ParsableByteArray parsableByteArray) {
        // Each timestamp and byte array released by the reordering queue is forwarded to the SEI
        // reader target.
        SeiReader.a((SeiReader) this.target, j, parsableByteArray);
    }
}
