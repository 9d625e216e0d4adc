// Small stand-in for the XPopup library (com.lxj.xpopup), written for this project: only what its code calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Popup life-cycle hooks; override the ones you need. */
public class SimpleCallback {
    /** The content view was built and onCreate ran (once per popup). */
    public void onCreated(BasePopupView popupView) {}

    /** Called on every show(), before the popup is added to the screen. */
    public void beforeShow(BasePopupView popupView) {}

    /** The popup is on the screen. */
    public void onShow(BasePopupView popupView) {}

    /** Called on every dismiss(), before the popup leaves the screen. */
    public void beforeDismiss(BasePopupView popupView) {}

    /** The popup has left the screen. */
    public void onDismiss(BasePopupView popupView) {}

    /** Back was pressed while the popup showed; return true to consume it (no dismiss). */
    public boolean onBackPressed(BasePopupView popupView) { return false; }
}
