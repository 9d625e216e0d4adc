// Small stand-in for the Toaster library (com.hjq.toast), written for this project: only what its code calls.
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** Makes the view a toast is shown with; the text goes into it (a TextView, or its android.R.id.message child). */
public interface IToastStyle<V extends View> {
    V createView(Context context);

    default int getGravity() { return Gravity.CENTER; }

    default int getXOffset() { return 0; }

    default int getYOffset() { return 0; }

    default float getHorizontalMargin() { return 0f; }

    default float getVerticalMargin() { return 0f; }
}
