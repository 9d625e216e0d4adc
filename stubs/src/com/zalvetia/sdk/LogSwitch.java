// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

/** Which SdkLogger levels go to logcat; OneKeyLoginManager.setDebug turns both on or off. */
public abstract class LogSwitch {
    public static boolean debugEnabled = false;
    public static boolean verboseEnabled = false;
}
