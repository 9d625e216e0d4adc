// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk.listener;

import android.content.Context;
import android.view.View;

/** Click on a custom view added with LoginUIConfig.Builder.addCustomView. */
public interface CustomInterface {
    void onClick(Context context, View view);
}
