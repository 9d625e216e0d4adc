// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk.listener;

/** Told which privacy clause was clicked. */
public interface OnClickPrivacyListener {
    void getOnClickPrivacyStatus(int index, String title, String operatorName);
}
