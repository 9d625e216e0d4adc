// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

import com.zalvetia.sdk.listener.AuthPageActionListener;

/** An auth page action listener the SDK reports actions to through setAuthPageActionListener. */
public abstract class AuthPageActionCallback implements AuthPageActionListener {

    public final void setAuthPageActionListener(int type, int code, String message) {
        onAuthPageAction(type, code, message);
    }
}
