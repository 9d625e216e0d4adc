/*
 * Groups static throw helpers with an item-click listener that routes adapter clicks to VideoFrag
 * or VideoTempFrag by a kind fixed at construction. Each helper builds a message from its
 * arguments and throws, so none returns normally. A caller can use one call in place of building
 * the exception inline.
 */
package unnamed;

import android.view.View;

import com.alipay.android.phone.mrpc.core.HttpException;
import com.weltetra.dreamface.ui.VideoFrag;
import com.weltetra.dreamface.ui.VideoTempFrag;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.umeng.analytics.pro.bw;
import com.umeng.analytics.pro.ee;

import java.io.IOException;

public final class VideoClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;

    public VideoClickListener(int kind) {
        this.kind = kind;
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    /**
     * The message is built by string concatenation, so a null message becomes the text null; code
     * is passed through as an Integer.
     */
    public static void throwHttpException(Object message, Integer code) throws HttpException {
        throw new HttpException(code, "" + message);
    }

    /**
     * Parts are joined with no separators: arguments 1, : and x give Thread 1:x.
     */
    public static void throwThreadAssertionError(Object first, Object second, Object third) {
        String message = "Thread " + first + second + third;
        throw new AssertionError(message);
    }

    /**
     * The prefix comes first, then the detail; prefix bad and detail 5 give bad5, and a null
     * detail is appended as null.
     */
    public static void throwIOException(Object detail, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(detail).toString();
        throw new IOException(message);
    }

    /**
     * Appends to the caller's builder before throwing, so the builder still holds the detail after
     * the exception.
     */
    public static void throwIllegalStateWithBuilder(Object detail, StringBuilder builder) {
        builder.append(detail);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntimeException(String message) {
        throw new RuntimeException(message);
    }

    /**
     * value.toString() is called explicitly, so a null value throws NullPointerException instead
     * of ee.
     */
    public static void throwUmengException(String prefix, bw value) throws ee {
        throw new ee(new StringBuilder(prefix).append(value.toString()).toString());
    }

    public static void throwIllegalStateWithParts(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * As above, a null detail throws NullPointerException from toString before ee is built.
     */
    public static void throwUmengExceptionFor(Object detail, String prefix) throws ee {
        throw new ee(new StringBuilder(prefix).append(detail.toString()).toString());
    }

    public static void throwIllegalArgument(Object detail, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(detail).toString());
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
    public void b(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Kinds 0 and 1 both go to VideoFrag, to x and w respectively; any other value goes to
        // VideoTempFrag.f.
        switch (this.kind) {
            case 0:
                VideoFrag.x(baseQuickAdapter, view, position);
                return;
            case 1:
                VideoFrag.w(baseQuickAdapter, view, position);
                return;
            default:
                VideoTempFrag.f(baseQuickAdapter, view, position);
                return;
        }
    }
}
