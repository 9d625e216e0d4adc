// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk.listener;

/** Receives the SDK log lines (level d/w/e/v). */
public interface OneKeyLoginLogListener {
    void onLog(String level, String tag, String message);
}
