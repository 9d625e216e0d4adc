/*
 * Adds nothing to the inherited AIDL bind-and-query flow; the constructor only forwards its four
 * strings.
 */
package com.zalvetia.sdk;

/**
 * @desc   OPPO 厂商直接初始化即可
 */
public class HeytapOpenIdProvider extends AbstractOpenIdProvider {
    public HeytapOpenIdProvider(String mPackageName, String mServiceClassName, String mAction, String mIDDescriptor) {
        super(mPackageName, mServiceClassName, mAction, mIDDescriptor);
    }
}
