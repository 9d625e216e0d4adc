/*
 * Static wrappers over platform calls. They cover broadcast-receiver registration with an explicit
 * export flag, the binder of a JobIntentService engine, temp file creation in a given directory,
 * owner-only POSIX permission sets, and two text-related setters. Each wrapper returns the
 * platform call's result directly and adds no checks or handling.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextPaint;

import androidx.core.app.JobIntentService;

import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

public abstract class ReceiverFileHelper {
    public static Intent registerNotExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so only the app's own components can deliver
        // broadcasts to this receiver.
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static Intent registerExportedReceiver(Context context, IntentFilter intentFilter) {
        // With a null receiver and flag 2, RECEIVER_EXPORTED, no receiver is registered. The call
        // only returns the current sticky Intent that matches the filter, or null if there is
        // none.
        return context.registerReceiver(null, intentFilter, 2);
    }

    public static IBinder getEngineBinder(JobIntentService.JobServiceEngineImpl jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }

    public static Path createTempOutputFile(Path path, FileAttribute[] fileAttributeArr) throws IOException {
        // The prefix is fixed, and the null suffix makes Files use ".tmp". An IOException from
        // Files propagates to the caller.
        return Files.createTempFile(path, "FileBackedOutputStream", null, fileAttributeArr);
    }

    public static Set ownerReadWritePermissions() {
        // Only the owner can read and write; group and others get no access.
        return PosixFilePermissions.fromString("rw-------");
    }

    public static void setFontVariations(TextPaint textPaint, String str) {
        textPaint.setFontVariationSettings(str);
    }

    public static void enableAutofillImportance(TextInputLayout textInputLayout) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        textInputLayout.setImportantForAutofill(1);
    }

    public static Set ownerFullAccessPermissions() {
        // Same as the read-write set plus owner execute, which directories need for traversal.
        return PosixFilePermissions.fromString("rwx------");
    }
}
