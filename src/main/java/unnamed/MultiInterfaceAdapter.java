/*
 * Implements ten callback and factory interfaces in one class. A single int kind, fixed at
 * construction, picks which static library method each interface method forwards to, though
 * several methods ignore it. The class also holds static helpers that append values to a prefix
 * string and throw the result, so none of them returns normally.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.Metadata;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;

public final class MultiInterfaceAdapter
implements ObjectConstructor,
DebugViewProvider,
Consumer,
DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
DefaultGainProvider.FadeProvider,
TrackSelector.InvalidationListener,
TrackSelector.Factory,
TextOutput,
MetadataOutput,
DrmSessionManager.DrmSessionReference {
    public final int kind;

    public MultiInterfaceAdapter(int n) {
        this.kind = n;
    }

    /**
     * The int is appended right after the prefix, so a prefix of "code " and 7 give the message
     * "code 7".
     */
    public static void throwIllegalStateWithCode(int n, String string) {
        String message = new StringBuilder(string).append(n).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Unlike the other helpers, this one calls toString directly. A null object therefore raises a
     * NullPointerException instead of a JsonIOException.
     */
    public static void throwJsonIO(Object object, String string) {
        throw new JsonIOException(new StringBuilder(string).append(object.toString()).toString());
    }

    /**
     * The three parts are appended in order with no separators, and a null part is written as the
     * text null.
     */
    public static void throwIllegalStateWithParts(String string, Object object, Object object2, Object object3) {
        throw new IllegalStateException(new StringBuilder(string).append(object).append(object2).append(object3).toString());
    }

    /**
     * A closing single quote follows the value, so the prefix "name '" and x give "name 'x'".
     */
    public static void throwIllegalStateQuoted(Object object, String string) {
        throw new IllegalStateException(new StringBuilder(string).append(object).append('\'').toString());
    }

    /**
     * Throws an AssertionError, which is an Error rather than an Exception, so catch blocks for
     * Exception do not stop it.
     */
    public static void throwAssertion(Object object, String string) {
        throw new AssertionError(new StringBuilder(string).append(object).toString());
    }

    public static void throwIllegalStateWithValue(Object object, String string) {
        throw new IllegalStateException(new StringBuilder(string).append(object).toString());
    }

    @Override
    public final void accept(Object object) {
        // Kind 12 leaves the switch and reports keys removed. Every other kind reports keys
        // restored.
        switch (this.kind) {
            default: {
                ((DrmSessionEventListener.EventDispatcher)object).drmKeysRestored();
                return;
            }
            case 12: 
        }
        ((DrmSessionEventListener.EventDispatcher)object).drmKeysRemoved();
    }

    @Override
    public final Object construct() {
        // Kinds 1 to 7 each map to their own ConstructorConstructor factory. Kind 8 leaves the
        // switch for r, and 0 or any other value uses t.
        switch (this.kind) {
            default: {
                return ConstructorConstructor.t();
            }
            case 1: {
                return ConstructorConstructor.p();
            }
            case 2: {
                return ConstructorConstructor.c();
            }
            case 3: {
                return ConstructorConstructor.j();
            }
            case 4: {
                return ConstructorConstructor.a();
            }
            case 5: {
                return ConstructorConstructor.h();
            }
            case 6: {
                return ConstructorConstructor.b();
            }
            case 7: {
                return ConstructorConstructor.l();
            }
            case 8: 
        }
        return ConstructorConstructor.r();
    }

    @Override
    public final TrackSelector createTrackSelector(Context context) {
        // Ignores kind and returns a new DefaultTrackSelector on each call.
        return new DefaultTrackSelector(context);
    }

    @Override
    public final Constructor getConstructor() {
        // Kind 14 uses DefaultExtractorsFactory.b, and all other kinds use c.
        switch (this.kind) {
            default: {
                return DefaultExtractorsFactory.c();
            }
            case 14: 
        }
        return DefaultExtractorsFactory.b();
    }

    @Override
    public final SurfaceView getDebugPreviewSurfaceView(int n, int n2) {
        return DebugViewProvider.a(n, n2);
    }

    @Override
    public final float getGainFactorAt(long l, long l2) {
        // Kinds 16, 17 and 18 pick d, c and b, and any other kind falls back to a. Both longs are
        // passed unchanged.
        switch (this.kind) {
            default: {
                return DefaultGainProvider.a(l, l2);
            }
            case 16: {
                return DefaultGainProvider.d(l, l2);
            }
            case 17: {
                return DefaultGainProvider.c(l, l2);
            }
            case 18: 
        }
        return DefaultGainProvider.b(l, l2);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        // Ignores kind; every cue group goes to Factory.b.
        DefaultRendererCapabilitiesList.Factory.b(cueGroup);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        // Ignores kind; metadata goes to Factory.a.
        DefaultRendererCapabilitiesList.Factory.a(metadata);
    }

    @Override
    public final void onTrackSelectionsInvalidated() {
        // Kind 20 notifies DefaultPreloadManager.l, and any other kind calls DownloadHelper.a.
        switch (this.kind) {
            default: {
                DownloadHelper.a();
                return;
            }
            case 20: 
        }
        DefaultPreloadManager.l();
    }

    @Override
    public final void release() {
        // Ignores kind and delegates to the static DrmSessionReference.b.
        DrmSessionManager.DrmSessionReference.b();
    }
}
