package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * @Description Shared helper methods for closing resources, building strings and logging errors.
 */
public abstract class IoUtils {

    /** Closes the given AutoCloseable (shutdown and wait for an ExecutorService, recycle for TypedArray etc.). */
    public static void closeResource(AutoCloseable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        }
        if (closeable instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService) closeable;
            // The common pool is skipped and left running because it is shared across the process.
            if (executor != ForkJoinPool.commonPool()) {
                boolean terminated = executor.isTerminated();
                if (!terminated) {
                    executor.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            // Waits in one-day slices. The loop ends only once the executor
                            // reports terminated.
                            terminated = executor.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // The first interrupt escalates to shutdownNow. Later interrupts are
                            // swallowed and waiting continues.
                            if (!interrupted) {
                                executor.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    // Restores the interrupt flag that catching InterruptedException cleared, so
                    // callers can still see it.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;
        }
        if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
            return;
        }
        if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
            return;
        }
        // A null argument ends up at this call.
        Errors.fail();
    }

    /** Builds the string prefix + first + middle + second. */
    public static String joinIntsAndStrings(int first, int second, String prefix, String middle) {
        // Output order differs from parameter order: prefix "w=", first 3, middle ", h=", second 4
        // give "w=3, h=4".
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        return sb.toString();
    }

    /** Appends UMLogUtils.makeUrl(url) to a StringBuilder and returns its toString(). */
    public static String appendUrl(String url, StringBuilder sb) {
        // Appends to the caller's builder, so the builder keeps the added text after return.
        sb.append(UMLogUtils.makeUrl(url));
        return sb.toString();
    }

    /** Appends a float then a String to a StringBuilder and returns its toString(). */
    public static String appendFloatAndString(StringBuilder sb, String suffix, float value) {
        // The float comes before the suffix, so 1.5f and "x" give "1.5x". The caller's builder
        // keeps both.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Logs prefix + throwable as an error under the tag. */
    public static void logError(String prefix, String tag, Throwable throwable) {
        Log.e(tag, new StringBuilder(prefix).append(throwable).toString());
    }
}
