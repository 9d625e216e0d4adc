/*
 * A button whose constructors all run init. One TypedArray from the ShapeButton styleable feeds
 * two builders: a ShapeDrawableBuilder that is kept and a TextColorBuilder that is used once. The
 * array is then recycled and the background applied.
 */
package com.weltetra.wslib.shape.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.builder.ShapeDrawableBuilder;
import com.weltetra.wslib.shape.builder.TextColorBuilder;

/**
 * A button with a shape background (and shape text colours) from its layout attributes.
 */
public class ShapeButton extends AppCompatButton {

    private ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeButton(Context context) {
        super(context);
        init(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeButton);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, a, R.styleable.ShapeButton);
        // The builder is not stored, so the text colour is set only here. It must read the array
        // before the recycle on the next line.
        new TextColorBuilder(this, a, R.styleable.ShapeButton).intoTextColorIfDefined();
        a.recycle();
        // Comes last, after both builders have read the array and it has been recycled.
        mShapeDrawableBuilder.intoBackgroundIfDefined();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
