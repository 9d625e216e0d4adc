/*
 * Identifies the device's ROM family and version, caching both in static fields after the first
 * detection. getRomName tries vendor system properties in a fixed order, reading them through
 * reflection in getSystemProperty. It then falls back to the build display string and
 * manufacturer, which are read from Build only when SdkConfig.deviceInfoEnabled is set.
 */
package com.zalvetia.sdk;

import android.os.Build;
import android.text.TextUtils;

public abstract class RomUtils {
    public static String romVersion;
    public static String romName;

    // Detects the ROM name once and returns the ROM version string.
    public static String getRomName() {
        // Detection reruns only while both fields are still null. It can leave both null when
        // device info is disabled and DeviceInfo2 holds no values.
        if (romVersion == null && romName == null) {
            // The first property with a non-empty value wins and fixes romName; an empty or null
            // result moves on to the next property.
            romVersion = getSystemProperty("ro.miui.ui.version.name");
            if (!TextUtils.isEmpty(romVersion)) {
                romName = "MIUI";
            } else {
                romVersion = getSystemProperty("ro.build.version.emui");
                if (!TextUtils.isEmpty(romVersion)) {
                    romName = "EMUI";
                } else {
                    romVersion = getSystemProperty("ro.build.version.opporom");
                    if (!TextUtils.isEmpty(romVersion)) {
                        romName = "OPPO";
                    } else {
                        romVersion = getSystemProperty("ro.vivo.os.version");
                        if (!TextUtils.isEmpty(romVersion)) {
                            romName = "VIVO";
                        } else {
                            romVersion = getSystemProperty("ro.smartisan.version");
                            if (!TextUtils.isEmpty(romVersion)) {
                                romName = "SMARTISAN";
                            } else {
                                DeviceInfo2.getInstance();
                                if (DeviceInfo2.display == null && SdkConfig.deviceInfoEnabled) {
                                    DeviceInfo2.display = Build.DISPLAY;
                                }
                                romVersion = DeviceInfo2.display;
                                // Flyme is recognised by "FLYME" anywhere in the display string,
                                // ignoring case; any other ROM is named by
                                // DeviceInfo2.manufacturer.
                                if (romVersion == null || !romVersion.toUpperCase().contains("FLYME")) {
                                    DeviceInfo2.getInstance();
                                    if (DeviceInfo2.manufacturer == null && SdkConfig.deviceInfoEnabled) {
                                        DeviceInfo2.manufacturer = Build.MANUFACTURER.toUpperCase();
                                    }
                                    romName = DeviceInfo2.manufacturer;
                                } else {
                                    romName = "FLYME";
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs on every call, not just the first, so an empty cached version is replaced by the
        // display string whenever one is available.
        if (StringUtils2.isEmpty(romVersion)) {
            DeviceInfo2.getInstance();
            if (DeviceInfo2.display == null && SdkConfig.deviceInfoEnabled) {
                DeviceInfo2.display = Build.DISPLAY;
            }
            romVersion = DeviceInfo2.display;
        }
        return romVersion;
    }

    /**
     * Calls SystemProperties.get through reflection with "" as the default, so a missing property
     * yields an empty string, while any reflection failure yields null.
     */
    public static String getSystemProperty(String property) {
        String ret;
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            ret = (String) SystemProperties.getMethod("get", new Class[]{String.class, String.class}).invoke(null, new Object[]{property, ""});
        } catch (Throwable th) {
            ret = null;
        }
        return ret;
    }
}
