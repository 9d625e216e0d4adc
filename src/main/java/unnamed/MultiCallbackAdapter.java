/*
 * Implements six callback interfaces using three untyped slots and no mode, so the method the
 * caller invokes decides how first, second and third are cast. Each method casts the slots, adds
 * any arguments it received, and passes everything to one static method in media, camera,
 * transition or permission code. An instance must be built with the slot types for the one
 * interface it is registered under. Calling any other method on it throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.SettableSurface;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.core.os.CancellationSignal;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.weltetra.wslib.Permissions;
import com.weltetra.wslib.permission.PermissionInterceptor$showPermissionSettingDialog$alert$3$1;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.core.OnPermissionFragmentCallback;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiCallbackAdapter implements DefaultTrackSelector.TrackInfo.Factory, CancellationSignal.OnCancelListener, Consumer, OnPermissionCallback, SurfaceRequest.TransformationInfoListener, OnPermissionFragmentCallback {
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiCallbackAdapter(final Object first, final Object second, final Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void a() {
        final Activity activity = (Activity)this.first;
        final List list = (List)this.second;
        final PermissionInterceptor$showPermissionSettingDialog$alert$3$1 callback = (PermissionInterceptor$showPermissionSettingDialog$alert$3$1)this.third;
        XXPermissions.a(activity, list, callback);
    }

    @Override
    public final void accept(final Object o) {
        final MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher)this.first;
        final MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId)this.second;
        final MediaLoadData mediaLoadData = (MediaLoadData)this.third;
        final MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener)o;
        MediaSourceEventListener.EventDispatcher.d(eventDispatcher, mediaPeriodId, mediaLoadData, mediaSourceEventListener);
    }

    @Override
    public final List create(final int n, final TrackGroup trackGroup, final int[] array) {
        return DefaultTrackSelector.f((DefaultTrackSelector.Parameters)this.first, (String)this.second, (String)this.third, n, trackGroup, array);
    }

    @Override
    public final void onCancel() {
        final Runnable runnable = (Runnable)this.first;
        final Transition transition = (Transition)this.second;
        final Runnable runnable2 = (Runnable)this.third;
        FragmentTransitionSupport.a(runnable, transition, runnable2);
    }

    @Override
    public final void onResult(final List list, final List list2) {
        final Function1 function1 = (Function1)this.first;
        final Function1 function2 = (Function1)this.second;
        final Function0 function3 = (Function0)this.third;
        Permissions.dispatchRequestResults(function1, function2, function3, list, list2);
    }

    @Override
    public final void onTransformationInfoUpdate(final SurfaceRequest.TransformationInfo transformationInfo) {
        final SurfaceOutput surfaceOutput = (SurfaceOutput)this.first;
        final SettableSurface settableSurface = (SettableSurface)this.second;
        final SettableSurface settableSurface2 = (SettableSurface)this.third;
        SurfaceProcessorNode.b(surfaceOutput, settableSurface, settableSurface2, transformationInfo);
    }
}
