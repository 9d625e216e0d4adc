// Small stand-in for the XPopup library (com.lxj.xpopup), written for this project: only what its code calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options an XPopup.Builder hands to its popup. */
public final class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isRequestFocus = true;
    /** Width of the popup's content in px; 0 lets the popup choose. */
    public int popupWidth;
    /** Anchor of a part-shadow popup. */
    public View atView;
    public SimpleCallback callback;
}
