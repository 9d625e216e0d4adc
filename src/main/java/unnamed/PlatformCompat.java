/*
 * Holds thin static wrappers that each make a single call into a newer Android platform API and
 * return its result without extra handling.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformCompat
{
    public static AccessibilityNodeInfo.CollectionItemInfo.Builder newCollectionItemBuilder() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }
    
    public static OnBackInvokedCallback toBackCallback(final Object o) {
        // Unchecked cast: a non-callback object throws ClassCastException here, and null is
        // returned as null.
        return (OnBackInvokedCallback)o;
    }
    
    public static void registerBackCallback(final OnBackInvokedDispatcher onBackInvokedDispatcher, final androidx.appcompat.app.b callback) {
        // 1000000 is the priority argument of registerOnBackInvokedCallback, given ahead of the
        // callback itself.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
    
    public static int getHour11CycleOrdinal() {
        // Returns the enum's ordinal, which follows the declaration order of HourCycle rather than
        // any stored constant.
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }
}
