// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

/** Huawei and Honor: the OAID comes from the vendor's bound AIDL service. */
public class HuaweiOaidProvider extends AbstractOpenIdProvider {
    public HuaweiOaidProvider(String mPackageName, String mServiceClassName, String mAction, String mIDDescriptor) {
        super(mPackageName, mServiceClassName, mAction, mIDDescriptor);
    }
}
