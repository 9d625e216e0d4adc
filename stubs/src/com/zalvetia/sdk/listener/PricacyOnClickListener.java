// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk.listener;

/** Told the URL and title of a clicked privacy clause. */
public interface PricacyOnClickListener {
    void onClick(String url, String title);
}
