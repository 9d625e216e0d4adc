/*
 * Extends ConstraintLayout so that every constructor path reads the shape styleable into a
 * ShapeDrawableBuilder and applies its background when construction ends. All three constructors
 * go through init, which keeps the builder for later access.
 */
package com.weltetra.wslib.shape.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.builder.ShapeDrawableBuilder;

/**
 * A ConstraintLayout with a shape background from its layout attributes.
 */
public class ShapeConstraintLayout extends ConstraintLayout {

    private ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeConstraintLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, no layout values are present.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeConstraintLayout);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, a, R.styleable.ShapeConstraintLayout);
        // A TypedArray is invalid once recycled, so every read from it must happen inside the
        // builder's constructor above.
        a.recycle();
        mShapeDrawableBuilder.intoBackgroundIfDefined();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
