/*
 * Opens the SDK's privacy activity with the given url and title as intent extras; a failed launch
 * is printed and swallowed.
 */
package com.zalvetia.sdk;

import android.content.Context;
import android.content.Intent;

import com.zalvetia.sdk.view.PrivacyProtocolActivity;

/**
 * @desc 跳转到sdk的隐私协议界面
 */
public abstract class PrivacyPageLauncher {

    public static void openPrivacyPage(Context context, String url, String title) {
        try {
            Intent intent = new Intent(context, PrivacyProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            // NEW_TASK lets the start succeed from a non-Activity context such as the application
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
