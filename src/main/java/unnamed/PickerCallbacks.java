/*
 * Implements seven library callback interfaces in one class, and each instance's kind picks which
 * static handler receives a callback that has several possible handlers. Item clicks, image
 * loading, compression and URI-to-file transforms switch on kind. HTTP log lines, audio-record
 * requests and permission results go to a single handler whatever kind is. The static helpers each
 * build a message from their arguments and throw, so none of them returns normally.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.weltetra.dreamface.ui.PictureFrag;
import com.weltetra.dreamface.ui.ProfileFrag;
import com.weltetra.wslib.Permissions;
import com.weltetra.wslib.PhotoSelector;
import com.weltetra.wslib.net.RetrofitUtils;
import com.weltetra.wslib.ui.frag.PrivacyCenterFrag;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnRecordAudioInterceptListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * @Description A single class that implements several library callback interfaces.
 *              Each instance forwards every callback to the handler selected by kind.
 *              It also holds static helpers that build a message and throw an exception.
 */
public final class PickerCallbacks implements OnPermissionCallback, CameraImageEngine,
        CompressFileEngine, UriToFileTransformEngine, OnRecordAudioInterceptListener,
        BaseQuickAdapter.OnItemClickListener, HttpLoggingInterceptor.Logger {
    /**
     * Set once at construction. Values 4, 5, 6, 7, 9, 13 and 17 pick specific handlers, and any
     * other value takes the default branch of each switch.
     */
    public final int kind;

    public PickerCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * For prefix "size " and 3 the message is "size 3"; the value follows the prefix with no
     * separator.
     */
    public static void failWithInt(int value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    /** Throws an IOException without declaring it. */
    public static void throwLengthMismatch(long contentLength, int streamLength) {
        // The IOException is built and thrown inside try so the catch can pass it through
        // rethrowUnchecked, which lets a checked exception leave a method that declares none.
        try {
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw keyword here only tells the compiler that
            // this path ends.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Uses the message's toString, so a null message raises NullPointerException instead of
     * IllegalArgumentException.
     */
    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // Concatenation starts from an empty string so all three values are joined as text, and a
        // null value becomes "null" rather than failing.
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void failWithObject(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentForPair(Object first, String prefix, Object second) {
        // For prefix "bad ", 1 and 2 the message reads "bad 1 and 2".
        String message = new StringBuilder(prefix).append(first).append(" and ").append(second).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Changes the caller's builder by appending a comma, a space and the value before throwing, so
     * the caller's StringBuilder keeps the added text.
     */
    public static void throwIllegalStateFromBuilder(Object value, StringBuilder builder) {
        builder.append(", ");
        builder.append(value);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwIllegalArgumentWithFloat(String prefix, float value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateJoined(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentJoined(String prefix, Object first, Object second, Object third,
            Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth)
                .toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalStateWithInt(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateOf(Object message) {
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateWithValues(Object first, String prefix, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * Kind 13 goes to the PictureFrag helper and kind 17 to the privacy center menu. Every other
     * kind, including those used by other callbacks, is treated as a profile history click.
     */
    @Override
    public void b(BaseQuickAdapter adapter, View view, int position) {
        switch (this.kind) {
            case 13:
                PictureFrag.TempHelper.onItemClick(adapter, view, position);
                break;
            case 17:
                PrivacyCenterFrag.onMenuItemClick(adapter, view, position);
                break;
            default:
                ProfileFrag.onHistoryItemClick(adapter, view, position);
                break;
        }
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Kind 4 loads a camera image and kind 7 a preview image; any other kind falls back to the
        // gallery loader.
        switch (this.kind) {
            case 4:
                PhotoSelector.loadCameraImage(context, url, imageView);
                break;
            case 7:
                PhotoSelector.loadPreviewImage(context, url, imageView);
                break;
            default:
                PhotoSelector.loadGalleryImage(context, url, imageView);
                break;
        }
    }

    /**
     * Ignores kind: every log line goes to RetrofitUtils.logDecodedUrl.
     */
    @Override
    public void log(String message) {
        RetrofitUtils.logDecodedUrl(message);
    }

    @Override
    public void onRecordAudio(Fragment fragment, int requestCode) {
        PhotoSelector.startRecordAudio(fragment, requestCode);
    }

    /**
     * Also ignores kind and passes both lists on unchanged.
     */
    @Override
    public void onResult(List grantedList, List deniedList) {
        Permissions.ignoreGrantedAndDeniedLists(grantedList, deniedList);
    }

    @Override
    public void onStartCompress(Context context, ArrayList list, OnKeyValueResultCallbackListener listener) {
        // Only kind 5 selects the for-result compressor; all other kinds use the plain
        // compressMedia path.
        switch (this.kind) {
            case 5:
                PhotoSelector.compressMediaForResult(context, list, listener);
                break;
            default:
                PhotoSelector.compressMedia(context, list, listener);
                break;
        }
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String uri, String srcMimeType, OnKeyValueResultCallbackListener listener) {
        // Kind 6 copies for a result and kind 9 takes the VOD copy path; other kinds use the plain
        // sandbox copy.
        switch (this.kind) {
            case 6:
                PhotoSelector.copyPathToSandboxForResult(context, uri, srcMimeType, listener);
                break;
            case 9:
                PhotoSelector.copyVodPathToSandbox(context, uri, srcMimeType, listener);
                break;
            default:
                PhotoSelector.copyPathToSandbox(context, uri, srcMimeType, listener);
                break;
        }
    }

    /** Throws any Throwable as if it were unchecked. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op at runtime, so the original Throwable is
        // thrown unchanged and unwrapped, whatever its checked type.
        throw (T) thrown;
    }
}
