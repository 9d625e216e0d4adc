/*
 * Handles a click on one privacy clause name. onClick passes the clause's index, title, operator
 * name and url to each of the three listeners held in SdkConfig that is set. It then opens the
 * privacy page if the config enables it. PrivacyTextHelper.setupPrivacyText creates one instance
 * per clause and attaches it through a clickable span. Any exception thrown along the way is
 * caught and logged, so it does not leave the click handler.
 */
package com.zalvetia.sdk;

import android.content.Context;
import android.view.View;

import com.zalvetia.sdk.listener.AuthPageActionListener;
import com.zalvetia.sdk.listener.OnClickPrivacyListener;
import com.zalvetia.sdk.listener.PricacyOnClickListener;
import com.zalvetia.sdk.tool.LoginUIConfig;

/**
 * Callback triggered after a specific privacy protocol is clicked,
 * notifying the registered listeners and opening the privacy policy page.
 */
class PrivacyClickListener implements View.OnClickListener {
    /**
     * Position of the clause in the list built by setupPrivacyText; it is passed unchanged to the
     * listeners so they can tell clauses apart.
     */
    public final int index;
    public final String title;
    public final String operatorName;
    public final String url;
    public final LoginUIConfig config;
    public final Context context;

    //Constructor
    public PrivacyClickListener(int i, String title, String operatorName, String url,
            LoginUIConfig config, Context context) {
        this.index = i;
        this.title = title;
        this.operatorName = operatorName;
        this.url = url;
        this.config = config;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        try {
            // Notify the privacy click status listener
            OnClickPrivacyListener onClickPrivacyListener = SdkConfig.onClickPrivacyListener;
            if (onClickPrivacyListener != null) {
                // Concatenating an empty string turns a null title into the text "null" instead of
                // passing null.
                onClickPrivacyListener.getOnClickPrivacyStatus(index,
                        title + "", operatorName);
            }
            // Report the click to the auth page action listener
            AuthPageActionListener mAuthPageActionListener = SdkConfig.authPageActionListener;
            // The listener is cast to AuthPageActionCallback and called with a fixed 1, the index,
            // and the title and operator name joined by a pipe, for example "Terms|X".
            if (mAuthPageActionListener != null) {
                ((AuthPageActionCallback) mAuthPageActionListener).setAuthPageActionListener(
                        1, index, title
                                + "|" + operatorName);
            }
            PricacyOnClickListener pricacyOnClickListener = SdkConfig.privacyClickListener;
            if (pricacyOnClickListener != null) {
                pricacyOnClickListener.onClick(url, title);
            }
            // The page is checked only after every listener has been notified, so listeners see
            // the click even when the privacy activity is disabled.
            if (config.isPrivacyActivityEnabled()) {
                // Open the privacy policy page
                PrivacyPageLauncher.openPrivacyPage(context, url, title);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SdkLogger.warn("ExceptionLoginTask", "clickableSpan1 Exception_e=", e);
        }
    }
}
