/*
 * Exposes AbstractOpenIdProvider's four-string constructor publicly, passing arguments through
 * unchanged.
 */
package com.zalvetia.sdk;

public class SdkResultInfo extends AbstractOpenIdProvider {
    public SdkResultInfo(String str, String str2, String str3, String str4) {
        super(str, str2, str3, str4);
    }
}
