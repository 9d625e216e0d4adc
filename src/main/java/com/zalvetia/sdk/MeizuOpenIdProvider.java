/*
 * Uses the inherited content provider lookup unchanged, forwarding authority and path.
 */
package com.zalvetia.sdk;

/**
 * @desc   魅族
 */
public class MeizuOpenIdProvider extends ContentProviderOaidProvider {
    public MeizuOpenIdProvider(String authority, String path) {
        super(authority, path);
    }
}
