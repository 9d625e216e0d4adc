// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

import android.content.Context;

/** Xiaomi, Redmi and Black Shark: the OAID comes from the system's id provider class. */
public class XiaomiOaidProvider implements OaidProvider {
    private static final String PROVIDER_CLASS = "com.android.id.impl.IdProviderImpl";

    /** The system id provider, made by bindOaidService. */
    public Object idProvider;

    @Override
    public boolean isInstalled(Context context) {
        try {
            Class.forName(PROVIDER_CLASS);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean bindOaidService(Context context) {
        try {
            if (idProvider == null) {
                idProvider = Class.forName(PROVIDER_CLASS).getDeclaredConstructor().newInstance();
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public String getOaid(Context context) {
        if (idProvider == null) {
            return null;
        }
        try {
            return (String) idProvider.getClass().getMethod("getOAID", Context.class).invoke(idProvider, context);
        } catch (Throwable e) {
            return null;
        }
    }
}
