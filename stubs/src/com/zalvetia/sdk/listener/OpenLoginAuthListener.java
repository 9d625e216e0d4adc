// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk.listener;

/** Result of OneKeyLoginManager.openLoginAuth (the auth page was shown or not). */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
