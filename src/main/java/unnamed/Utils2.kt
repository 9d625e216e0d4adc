/*
 * Collects small static helpers that build strings with StringBuilder, write log lines, put pairs
 * into a map, do simple arithmetic and release resources. The helpers keep no state of their own,
 * so they can be called in any order. Each one that takes a builder appends to it in place, and
 * several also return its full text. StringBuilder appends a null part as the text "null" rather
 * than skipping it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.media3.common.util.Log
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.throwSQLiteException
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

object Utils2 {

    /**
     * Appends in the order first, separator, second, suffix. For example, 3, "x", 4, "!" adds
     * "3x4!".
     */
    @JvmStatic
    fun `appendIntPair`(builder: StringBuilder, first: Int, separator: String?, second: Int, suffix: String?) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    @JvmStatic
    fun `appendCharAndGet`(builder: StringBuilder, text: String?, suffix: Char): String {
        builder.append(text);
        builder.append(suffix);
        // The returned string is the builder's whole content, including anything it held before
        // this call.
        return builder.toString();
    }

    @JvmStatic
    fun `appendKotlinClassName`(factory: ReflectionFactory, type: Class<*>, builder: StringBuilder): String {
        // Appends the KClass that the factory returns for the Java class, then returns the
        // builder's whole content.
        builder.append(factory.getOrCreateKotlinClass(type));
        return builder.toString();
    }

    @JvmStatic
    fun `appendObjectAndGet`(builder: StringBuilder, value: Any?, suffix: String?): String {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @JvmStatic
    fun `appendTwoAndGet`(builder: StringBuilder, first: String?, second: String?): String {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    // Closes, shuts down or releases the value depending on its type.
    @JvmStatic
    @Throws(Exception::class)
    fun `closeAny`(closeable: AutoCloseable?) {
        // A non-null argument is closed here through AutoCloseable, and the method returns. A null
        // argument fails every type check and reaches Closeables.unsupportedType().
        if (closeable is AutoCloseable) {
            closeable.close();
            return;
        }
        if (closeable is ExecutorService) {
            val service: ExecutorService = closeable;
            // The shared common pool is never shut down. Any other executor is shut down and
            // awaited in one-day steps until it terminates. The first interrupt forces
            // shutdownNow() and later ones are ignored. The interrupt flag is set again after the
            // loop, so the caller still sees it.
            if (service !== ForkJoinPool.commonPool()) {
                var terminated: Boolean = service.isTerminated;
                if (!terminated) {
                    service.shutdown();
                    var interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                service.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (closeable is TypedArray) {
            closeable.recycle();
            return;
        }
        if (closeable is MediaMetadataRetriever) {
            closeable.release();
            return;
        }
        if (closeable is MediaDrm) {
            closeable.release();
            return;
        }
        Closeables.unsupportedType();
    }

    // Closes, shuts down or releases the statement depending on its type.
    @JvmStatic
    @Throws(Exception::class)
    fun `closeStatement`(statement: SQLiteStatement?) {
        // Uses the same order of type checks as closeAny, applied to a SQLite statement. Whichever
        // check matches first decides how the statement is released, and a value matching none,
        // such as null, reaches Closeables.unsupportedType().
        if (statement is AutoCloseable) {
            statement.close();
            return;
        }
        if (statement is ExecutorService) {
            val service: ExecutorService = statement;
            if (service !== ForkJoinPool.commonPool()) {
                var terminated: Boolean = service.isTerminated;
                if (!terminated) {
                    service.shutdown();
                    var interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                service.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (statement is TypedArray) {
            statement.recycle();
            return;
        }
        if (statement is MediaMetadataRetriever) {
            statement.release();
            return;
        }
        if ((statement as Any?) is MediaDrm) {
            (statement as MediaDrm).release();
            return;
        }
        Closeables.unsupportedType();
    }

    @JvmStatic
    fun `concatFive`(part1: String, part2: String?, part3: String?, part4: String?, part5: String?): String {
        return StringBuilder(part1).append(part2).append(part3).append(part4).append(part5).toString();
    }

    @JvmStatic
    fun `concatInt`(value: Int, prefix: String): String {
        // The prefix comes first even though the value is the first parameter, so 7 with "n="
        // gives "n=7".
        return StringBuilder(prefix).append(value).toString();
    }

    @JvmStatic
    fun `concatLong`(prefix: String, value: Long): String {
        return StringBuilder(prefix).append(value).toString();
    }

    @JvmStatic
    fun `concatPlain`(first: String?, second: String?): String {
        // Kotlin string concatenation writes a null operand as "null", so null and "x" give
        // "nullx".
        return first + second;
    }

    @JvmStatic
    fun `concatThree`(first: String?, second: String?, third: String?): String {
        return first + second + third;
    }

    @JvmStatic
    fun `concatThreeWithBuilder`(first: String, second: String?, third: String?): String {
        return StringBuilder(first).append(second).append(third).toString();
    }

    @JvmStatic
    fun `concatWithBuilder`(prefix: String, suffix: String?): String {
        return StringBuilder(prefix).append(suffix).toString();
    }

    // Only rejects null arguments through the non-null parameter checks.
    @JvmStatic
    fun `checkAllNonNull`(first: CharSequence, second: CharSequence, third: CharSequence) {
    }

    @JvmStatic
    fun `getFromEnd`(offset: Int, list: List<*>): Any? {
        // offset counts back from the end: 1 returns the last element and the list size returns
        // the first. An offset of 0, or one larger than the size, throws an
        // IndexOutOfBoundsException.
        return list[list.size - offset];
    }

    @JvmStatic
    fun `hashMix`(base: Int, multiplier: Int, text: String): Int {
        // Adds base to the string's hash code and multiplies, with Int overflow wrapping silently.
        // For example, "a" (hash 97) with base 31 and multiplier 31 gives 3968.
        return (text.hashCode() + base) * multiplier;
    }

    @JvmStatic
    fun `logError`(error: Exception, builder: StringBuilder, tag: String?) {
        // The exception message, or "null" when it has none, is appended to the caller's builder
        // before the whole text is logged as an error under the tag.
        builder.append(error.message);
        com.tencent.mm.opensdk.utils.Log.e(tag, builder.toString());
    }

    @JvmStatic
    fun `logWarningWithInt`(value: Int, prefix: String, tag: String?) {
        // Both warning helpers log under the given tag with the prefix first. For example, 5 and
        // "count=" log "count=5".
        Log.w(tag, StringBuilder(prefix).append(value).toString());
    }

    @JvmStatic
    fun `logWarningWithTag`(prefix: String, message: String?, tag: String?) {
        Log.w(tag, StringBuilder(prefix).append(message).toString());
    }

    @JvmStatic
    fun `newBuilderFive`(part1: String, part2: String?, part3: String?, part4: String?, part5: String?): StringBuilder {
        return StringBuilder(part1).append(part2).append(part3).append(part4).append(part5);
    }

    // The first four parameters are only checked for null.
    @JvmStatic
    fun `newBuilderLastOnly`(first: CharSequence, second: CharSequence, third: CharSequence, fourth: CharSequence, last: CharSequence?): StringBuilder {
        return StringBuilder().append(last);
    }

    @JvmStatic
    fun `newBuilderLong`(prefix: String, value: Long, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix);
    }

    @JvmStatic
    fun `newBuilderMixed`(first: Int, second: Int, prefix: String, middle: String?, suffix: String?): StringBuilder {
        // The two numbers sit on either side of the middle text, so 2, 3, "[", "x", "]" gives
        // "[2x3]".
        return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    @JvmStatic
    fun `newBuilderThree`(first: String, second: String?, third: String?): StringBuilder {
        return StringBuilder(first).append(second).append(third);
    }

    @JvmStatic
    fun `newBuilderType`(prefix: String, marker: SimpleTypeMarker?, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(marker).append(suffix);
    }

    @JvmStatic
    fun `newBuilderWith`(text: String?): StringBuilder {
        return StringBuilder().append(text);
    }

    @JvmStatic
    fun `putIntPair`(first: Int, map: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
        // Stores both values. If the two keys are equal, the second value overwrites the first.
        map.put(firstKey, first);
        map.put(secondKey, second);
    }

    @JvmStatic
    fun `scaleOffset`(value: Float, origin: Float, scale: Float, offset: Float): Float {
        // Maps a value from one scale to another. For example, value 5, origin 2, scale 3 and
        // offset 1 give (5 - 2) * 3 + 1 = 10.
        return (value - origin) * scale + offset;
    }

    @JvmStatic
    fun `throwSqliteError`(code: Int, message: String?): KotlinNothingValueException {
        // throwSQLiteException raises the error built from the code and message. The
        // KotlinNothingValueException below only gives the method a value to return in its
        // declared type.
        throwSQLiteException(code, message);
        return KotlinNothingValueException();
    }
}
