/*
 * An image view that, in each of its constructors, reads the ShapeImageView styleable into a
 * ShapeDrawableBuilder and applies the resulting background. No text colour is involved.
 */
package com.weltetra.wslib.shape.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.builder.ShapeDrawableBuilder;

/**
 * An image view with a shape background from its layout attributes.
 */
public class ShapeImageView extends AppCompatImageView {

    private ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeImageView(Context context) {
        super(context);
        init(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, a, R.styleable.ShapeImageView);
        // Recycled before the background is applied, so the array must not be needed beyond the
        // builder's constructor.
        a.recycle();
        mShapeDrawableBuilder.intoBackgroundIfDefined();
    }

    /**
     * Returns the builder created in init. Every constructor calls init, so this is never null
     * afterwards.
     */
    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
