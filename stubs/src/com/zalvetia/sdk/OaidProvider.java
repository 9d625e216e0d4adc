// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

import android.content.Context;

/** A vendor's way to read the device OAID. */
public interface OaidProvider {
    boolean isInstalled(Context context);

    /** Connects to the vendor service; may block, so call it off the main thread. */
    boolean bindOaidService(Context context);

    String getOaid(Context context);
}
