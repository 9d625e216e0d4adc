// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

import android.content.Context;

/** Device and app facts the SDK reads once. */
public class DeviceInfo2 {
    private static volatile DeviceInfo2 instance;

    /** Upper-case Build.MANUFACTURER, set by OaidProviderManager. */
    public static String manufacturer;

    /** Build.DISPLAY, set by RomUtils. */
    public static String display;

    public static DeviceInfo2 getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo2.class) {
                if (instance == null) {
                    instance = new DeviceInfo2();
                }
            }
        }
        return instance;
    }

    public String getPackageName(Context context) {
        return context == null ? null : context.getPackageName();
    }
}
