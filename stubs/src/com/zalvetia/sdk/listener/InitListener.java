// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk.listener;

/** Result of OneKeyLoginManager.init: code 1022 is success. */
public interface InitListener {
    void getInitStatus(int code, String result);
}
