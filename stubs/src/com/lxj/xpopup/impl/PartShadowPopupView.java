// Small stand-in for the XPopup library (com.lxj.xpopup), written for this project: only what its code calls.
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup that drops down right under its anchor (builder.atView): the screen below the anchor
 * is dimmed, the part above stays as it is. Without an anchor it drops from the top.
 */
public class PartShadowPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;
    private final FrameLayout shadow;

    public PartShadowPopupView(Context context) {
        super(context);
        shadow = new FrameLayout(context);
        shadow.setBackgroundColor(SHADOW_COLOR);
        addView(shadow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        attachPopupContainer = new FrameLayout(context);
        shadow.addView(attachPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return attachPopupContainer;
    }

    @Override
    protected void placePopup(Activity activity, ViewGroup decor) {
        int top = 0;
        if (popupInfo.atView != null) {
            int[] anchor = new int[2], root = new int[2];
            popupInfo.atView.getLocationInWindow(anchor);
            decor.getLocationInWindow(root);
            top = anchor[1] - root[1] + popupInfo.atView.getHeight();
        }
        ((LayoutParams) shadow.getLayoutParams()).topMargin = Math.max(top, 0);
        attachPopupContainer.getLayoutParams().width =
                popupInfo.popupWidth > 0 ? popupInfo.popupWidth : LayoutParams.MATCH_PARENT;
    }
}
