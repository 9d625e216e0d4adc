// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk.listener;

/** Actions on the auth page (type 1: a privacy clause was clicked). */
public interface AuthPageActionListener {
    void onAuthPageAction(int type, int code, String message);
}
