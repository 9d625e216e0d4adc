// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk.listener;

/**
 * Result of OneKeyLoginManager.getLoginToken: on success (code 1) result is the login token and
 * carrier the operator type; otherwise result is the failure message.
 */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result, String carrier);
}
