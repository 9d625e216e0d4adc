/*
 * Combines two separate roles in one class. Its static helpers each build a message from their
 * arguments and throw one particular exception, so a caller can raise it in one call; none of them
 * returns normally. The instance side implements several library callback interfaces at once. Most
 * of those methods forward to a static default or to the AndroidInterface confirm and cancel
 * handlers. Only the listener-set event reads the type code, which picks the audio callback to
 * fire.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.audio.AudioOutputProvider;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.room.support.AutoCloser;

import com.weltetra.wslib.ui.AndroidInterface;
import com.coorchice.library.image_engine.Engine;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.EOFException;
import java.io.IOException;
import java.util.ConcurrentModificationException;

public final class ErrorThrowingAdapter implements OnConfirmListener, OnCancelListener, ListenerSet.Event, AutoCloser.Watch, Engine, BundledChunkExtractor.ManifestFormatMerger, CacheKeyFactory, CmcdConfiguration.Factory {
    /**
     * Read only by invoke: 5 to 8 pick an audio output callback, and any other value, including 0,
     * takes the format-support path.
     */
    public final int type;

    public ErrorThrowingAdapter(int i) {
        this.type = i;
    }

    /**
     * Takes no message, so the thrown exception carries none.
     */
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * A negative first int makes the StringBuilder constructor throw NegativeArraySizeException
     * before the intended exception is reached.
     */
    public static void throwIndexOutOfBounds(int i, int i2, Object obj) {
        // the int is used as the builder's capacity, not as message text
        StringBuilder sb = new StringBuilder(i);
        // The message is the object's string form followed directly by the second int, with no
        // separator: for example, "index " and 7 give "index 7".
        sb.append(obj);
        sb.append(i2);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    /**
     * The message is str, then the first int as decimal digits, then the second int as a single
     * char: for example, "bad ", 3 and 41 give "bad 3)".
     */
    public static void throwIllegalArgumentWithChar(int i, int i2, String str) {
        String sb = new StringBuilder(str).append(i).append((char) i2).toString();
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Concatenates the two objects and then the int with no separators; a null object appears as
     * "null".
     */
    public static void throwIllegalArgumentConcat(int i, Object obj, Object obj2) {
        throw new IllegalArgumentException("" + obj + obj2 + i);
    }

    public static void throwNewlineNotFound(long j, Object obj) throws EOFException {
        // The Java literal "\\n" puts a backslash and an n into the message, followed by the limit
        // and the content, with an ellipsis after the content.
        throw new EOFException("\\n not found: limit=" + j + " content=" + obj + "…");
    }

    public static void throwAlreadyAttached(Fragment fragment, String str) {
        // A null fragment throws NullPointerException from toString instead of the
        // IllegalStateException.
        throw new IllegalStateException(new StringBuilder(str).append((Object) fragment.toString()).append((Object) " is already attached to a FragmentManager.").toString());
    }

    /**
     * If the object is a Throwable, AssertionError(Object) also records it as the cause.
     */
    public static void throwAssertion(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwIllegalState(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(sb);
    }

    public static void throwIllegalStateAppended(Object obj, StringBuilder sb) {
        // Appends to the caller's own builder, so that builder is left changed even though the
        // method throws.
        sb.append(obj);
        String sb2 = sb.toString();
        throw new IllegalStateException(sb2);
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    /**
     * Joins the prefix and three objects, then the int as a char: for example, "x=", 1, ",", 2 and
     * 93 give "x=1,2]".
     */
    public static void throwIllegalArgumentJoined(String str, Object obj, Object obj2, Object obj3, int i) {
        String sb = new StringBuilder(str).append(obj).append(obj2).append(obj3).append((char) i).toString();
        throw new IllegalArgumentException(sb);
    }

    /**
     * Keeps the given throwable as the cause of the IOException, so its stack trace travels with
     * it.
     */
    public static void throwIOException(String str, Object obj, Throwable cause) throws IOException {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new IOException(sb, cause);
    }

    public static void throwEOF() throws EOFException {
        throw new EOFException();
    }

    /**
     * Prefix then value, thrown as NumberFormatException, so code that catches number parse errors
     * also catches this.
     */
    public static void throwNumberFormat(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new NumberFormatException(sb);
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(sb);
    }

    public static void throwAssertionWithValue(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new AssertionError(sb);
    }

    public static void throwIllegalArgumentPrefixed(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Ignores the type code and forwards to the static default, as every interface method here
     * does except invoke, so one instance can serve any of these roles.
     */
    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.b(dataSpec);
    }

    @Override // androidx.media3.exoplayer.upstream.CmcdConfiguration.Factory
    public final CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        return CmcdConfiguration.Factory.a(mediaItem);
    }

    /**
     * Supplies the auto-closer watch with its clock reading from a static helper on AutoCloser.
     */
    @Override
    public final long getMillis() {
        return AutoCloser.a();
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.type) {
            case 5:
                ((AudioOutput.Listener) listener).onUnderrun();
                return;
            case 6:
                ((AudioOutput.Listener) listener).onReleased();
                return;
            case 7:
                ((AudioOutput.Listener) listener).onOffloadDataRequest();
                return;
            case 8:
                ((AudioOutput.Listener) listener).onOffloadPresentationEnded();
                return;
            // The default branch casts to the provider listener type rather than the output
            // listener type, so the type code must match the kind of listeners held in the set, or
            // the cast fails.
            default:
                ((AudioOutputProvider.Listener) listener).onFormatSupportChanged();
                return;
        }
    }

    @Override // androidx.media3.exoplayer.source.chunk.BundledChunkExtractor.ManifestFormatMerger
    public final Format merge(Format format, Format format2) {
        return BundledChunkExtractor.ManifestFormatMerger.c(format, format2);
    }

    /**
     * Cancel and confirm ignore the type code and always call the matching static AndroidInterface
     * handler.
     */
    @Override // com.lxj.xpopup.interfaces.OnCancelListener
    public final void onCancel() {
        AndroidInterface.onCancelClick();
    }

    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
    public final void onConfirm() {
        AndroidInterface.onConfirmClick();
    }
}
