// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

import com.zalvetia.sdk.listener.AuthPageActionListener;
import com.zalvetia.sdk.listener.OnClickPrivacyListener;
import com.zalvetia.sdk.listener.PricacyOnClickListener;

import java.util.ArrayList;
import java.util.List;

/** SDK-wide settings and the listeners the auth page reports to. */
public abstract class SdkConfig {
    /** The number check is done on this device (OneKeyLoginManager), so its terms clause has no page. */
    public static final String DEFAULT_PRIVACY_NAME = "本机号码认证服务条款";
    public static final String DEFAULT_PRIVACY_URL = "";

    /** Domains DomainResolver tries before its fallback; the stand-in calls no server. */
    public static final List<String> PREFETCH_DOMAINS = new ArrayList<>();

    /** OaidProviderManager may read Build.MANUFACTURER. */
    public static boolean readManufacturer = true;
    /** RomUtils may read Build.DISPLAY and Build.MANUFACTURER. */
    public static boolean deviceInfoEnabled = true;
    /** OaidProviderManager.requestOaid asks the vendor service for the OAID. */
    public static boolean oaidEnabled = true;

    public static OnClickPrivacyListener onClickPrivacyListener;
    public static AuthPageActionListener authPageActionListener;
    public static PricacyOnClickListener privacyClickListener;
}
