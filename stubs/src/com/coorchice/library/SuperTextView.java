// Small stand-in for the SuperTextView library (com.coorchice.library), written for this project: only what its code calls.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that draws a rounded solid background with an optional stroke, and a "state"
 * drawable. One-letter names are the ones the project's code calls; call invalidate() (or
 * postInvalidate()) after setting the public fields.
 *
 * Where the state drawable goes is read from the padding (no XML attributes are read): with more
 * right than left padding it sits at its natural size, centred, in the right padding; with more
 * left padding, in the left padding; otherwise it fills the whole view, behind the text.
 */
public class SuperTextView extends AppCompatTextView {
    /** Highlight fill used while g(true) is on. */
    private static final int HIGHLIGHT_COLOR = 0xFFFF2442;

    /** Corner radius in px. */
    public int b;
    /** Stroke colour (the stroke is drawn when its width, set by i(float), is above 0). */
    public int i;
    /** Whether the state drawable (set by f) is drawn. */
    public boolean l = true;

    private int solidColor;
    private float strokeWidth;
    private boolean highlight;
    private Drawable stateDrawable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the state drawable from a drawable resource. */
    public SuperTextView f(int drawableRes) {
        stateDrawable = drawableRes == 0 ? null : AppCompatResources.getDrawable(getContext(), drawableRes);
        invalidate();
        return this;
    }

    /** Switches the highlight fill on (instead of the solid colour) or off. */
    public SuperTextView g(boolean on) {
        highlight = on;
        invalidate();
        return this;
    }

    /** Sets the solid background colour (0 = none). */
    public SuperTextView h(int color) {
        solidColor = color;
        invalidate();
        return this;
    }

    /** Sets the stroke width in px (0 = no stroke). */
    public SuperTextView i(float width) {
        strokeWidth = width;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float radius = Math.min(b, Math.min(w, h) / 2f);
        int fill = highlight ? HIGHLIGHT_COLOR : solidColor;
        if (fill != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fill);
            rect.set(0, 0, w, h);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (strokeWidth > 0 && i != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(i);
            float half = strokeWidth / 2;
            rect.set(half, half, w - half, h - half);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (l && stateDrawable != null) drawState(canvas, w, h);
        super.onDraw(canvas);
    }

    private void drawState(Canvas canvas, int w, int h) {
        int left = getPaddingLeft(), right = getPaddingRight();
        if (left == right) {
            stateDrawable.setBounds(0, 0, w, h);
        } else {
            int space = Math.max(left, right);
            int dw = stateDrawable.getIntrinsicWidth() > 0 ? Math.min(stateDrawable.getIntrinsicWidth(), space) : space;
            int dh = stateDrawable.getIntrinsicHeight() > 0 ? Math.min(stateDrawable.getIntrinsicHeight(), h) : h;
            int x = right > left ? w - right + (right - dw) / 2 : (left - dw) / 2;
            int y = (h - dh) / 2;
            stateDrawable.setBounds(x, y, x + dw, y + dh);
        }
        stateDrawable.draw(canvas);
    }
}
