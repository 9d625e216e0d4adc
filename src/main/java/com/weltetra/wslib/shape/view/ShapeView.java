/*
 * A plain View that carries only a shape background. Each constructor calls init, which builds a
 * ShapeDrawableBuilder from the ShapeView styleable, recycles the array and applies the
 * background.
 */
package com.weltetra.wslib.shape.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.builder.ShapeDrawableBuilder;

/**
 * A plain view drawing a shape background from its layout attributes.
 */
public class ShapeView extends View {

    private ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeView(Context context) {
        super(context);
        init(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, a, R.styleable.ShapeView);
        // From here on the array is invalid, so the builder must have finished reading it in its
        // constructor.
        a.recycle();
        mShapeDrawableBuilder.intoBackgroundIfDefined();
    }

    /**
     * The same builder instance for the view's lifetime; init assigns it once per constructor.
     */
    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
