// Small stand-in for the XPopup library (com.lxj.xpopup), written for this project: only what its code calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A popup at the bottom of a dimmed screen, full width unless the builder sets popupWidth. */
public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
        bottomPopupContainer = new FrameLayout(context);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return bottomPopupContainer;
    }

    @Override
    protected void placePopup(Activity activity, ViewGroup decor) {
        bottomPopupContainer.getLayoutParams().width =
                popupInfo.popupWidth > 0 ? popupInfo.popupWidth : LayoutParams.MATCH_PARENT;
    }
}
