// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

/** vivo and iQOO: the OAID is read from the vendor's content provider. */
public class VivoOaidProvider extends ContentProviderOaidProvider {
    public VivoOaidProvider(String authority, String path) {
        super(authority, path);
    }
}
