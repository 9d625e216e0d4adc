// Small stand-in for the Toaster library (com.hjq.toast), written for this project: only what its code calls.
package com.hjq.toast.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

/** A toast made from a layout; its text view must have the id android.R.id.message. */
public class CustomToastStyle implements IToastStyle<View> {
    private final int layoutId, gravity, xOffset, yOffset;
    private final float horizontalMargin, verticalMargin;

    public CustomToastStyle(int layoutId, int gravity, int xOffset, int yOffset,
                            float horizontalMargin, float verticalMargin) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Override public int getGravity() { return gravity; }
    @Override public int getXOffset() { return xOffset; }
    @Override public int getYOffset() { return yOffset; }
    @Override public float getHorizontalMargin() { return horizontalMargin; }
    @Override public float getVerticalMargin() { return verticalMargin; }
}
