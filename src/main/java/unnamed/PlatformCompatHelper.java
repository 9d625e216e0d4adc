/*
 * Static wrappers over framework APIs: ICU hour-cycle ordinals, back-callback registration, a
 * typed parcelable list read from a Bundle, and package-manager resolve flags.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;

public abstract class PlatformCompatHelper {
    public static int hourCycle12Ordinal() {
        // Returns the enum's ordinal, so each value is a position in DateFormat.HourCycle, not a
        // fixed constant.
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int hourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int hourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // Priority 0 registers the callback at the dispatcher's default priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }

    public static ArrayList parcelableArrayList(Bundle bundle) {
        // Reads the request_permissions key typed to IPermission, and the typed overload returns
        // null when the key is missing.
        return bundle.getParcelableArrayList("request_permissions", IPermission.class);
    }

    public static PackageManager.ResolveInfoFlags ResolveInfoFlags() {
        // Wraps the fixed flag value in a ResolveInfoFlags object for the long-based query
        // overloads.
        return PackageManager.ResolveInfoFlags.of(65536L);
    }
}
