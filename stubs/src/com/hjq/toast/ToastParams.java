// Small stand-in for the Toaster library (com.hjq.toast), written for this project: only what its code calls.
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

/** What one toast shows. Field names are the ones the project's code sets. */
public class ToastParams {
    /** The text. */
    public CharSequence a;
    /** Duration: 0 short, 1 long, or a time in milliseconds (2000 and more is long). */
    public int b;
    /** The style; null gives the black style. */
    public IToastStyle<?> c;
}
