/*
 * Extends LinearLayout with the same three constructors, each ending in init. init builds a
 * ShapeDrawableBuilder from the ShapeLinearLayout styleable and then applies the background.
 */
package com.weltetra.wslib.shape.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.builder.ShapeDrawableBuilder;

/**
 * A LinearLayout with a shape background from its layout attributes.
 */
public class ShapeLinearLayout extends LinearLayout {

    private ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, a, R.styleable.ShapeLinearLayout);
        // Recycling here, before the background is applied, means the builder may not touch the
        // array after its constructor returns.
        a.recycle();
        mShapeDrawableBuilder.intoBackgroundIfDefined();
    }

    /**
     * Non-null once any constructor has run, since each one calls init.
     */
    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
