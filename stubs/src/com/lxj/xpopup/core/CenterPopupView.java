// Small stand-in for the XPopup library (com.lxj.xpopup), written for this project: only what its code calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A popup centred on a dimmed screen. */
public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
        centerPopupContainer = new FrameLayout(context);
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return centerPopupContainer;
    }

    /** Width: the builder's popupWidth, else 85% of the screen for full-width content, else wrapped. */
    @Override
    protected void placePopup(Activity activity, ViewGroup decor) {
        int width = popupInfo.popupWidth;
        if (width <= 0 && contentView != null && contentView.getLayoutParams() != null
                && contentView.getLayoutParams().width == LayoutParams.MATCH_PARENT) {
            width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        }
        centerPopupContainer.getLayoutParams().width = width > 0 ? width : LayoutParams.WRAP_CONTENT;
    }
}
