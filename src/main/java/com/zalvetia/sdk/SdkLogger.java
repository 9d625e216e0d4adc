/*
 * Sends each message to Android logcat, gated by the LogSwitch flags, and also to an optional
 * static listener with a one-letter level code. Debug, warn and error notify the listener even
 * when logcat output is off, while verbose does neither unless its own switch is on. Every level
 * builds its text with joinArgs.
 */
package com.zalvetia.sdk;

import android.util.Log;

import com.zalvetia.sdk.listener.OneKeyLoginLogListener;

/**
 * 日志
 */
public abstract class SdkLogger {

    /**
     * Shared by all callers; while it is null, only logcat output happens.
     */
    public static OneKeyLoginLogListener logListener;

    /**
     * 拼接数据，每项之后追加 "**"
     */
    public static String joinArgs(Object... args) {
        StringBuilder message = new StringBuilder();
        try {
            for (Object arg : args) {
                // Each argument is followed by "**", so joinArgs("a", 1) gives "a**1**"; a null
                // argument appears as "null".
                message.append(arg).append("**");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message.toString();
    }

    /**
     * Debug
     */
    public static void debug(String tag, Object... args) {
        String message = joinArgs(args);
        if (LogSwitch.debugEnabled) {
            Log.d(tag, message);
        }
        if (null != logListener) {
            logListener.onLog("d", tag, message);
        }
    }

    /**
     * 警告
     */
    public static void warn(String tag, Object... args) {
        String message = joinArgs(args);
        if (LogSwitch.debugEnabled) {
            Log.w(tag, message);
        }
        if (null != logListener) {
            logListener.onLog("w", tag, message);
        }
    }

    /**
     * 错误
     */
    public static void error(String tag, Object... args) {
        String message = joinArgs(args);
        if (LogSwitch.debugEnabled) {
            Log.e(tag, message);
        }
        if (null != logListener) {
            logListener.onLog("e", tag, message);
        }
    }

    /**
     * Verbose：仅在开关打开时输出并回调监听
     */
    public static void verbose(String tag, Object... args) {
        String message = joinArgs(args);
        if (LogSwitch.verboseEnabled) {
            Log.v(tag, message);
            // Nested inside the switch, so verbose messages reach the listener only when verbose
            // logging is enabled.
            if (null != logListener) {
                logListener.onLog("v", tag, message);
            }
        }
    }
}
