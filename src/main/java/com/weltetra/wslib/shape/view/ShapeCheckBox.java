/*
 * A check box built the same way as the other text views. init reads the ShapeCheckBox styleable
 * once, passes it to a kept ShapeDrawableBuilder and a one-off TextColorBuilder, recycles it, then
 * applies the background. A checked text colour, if given, takes effect through the state_checked
 * entry that TextColorBuilder adds.
 */
package com.weltetra.wslib.shape.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.builder.ShapeDrawableBuilder;
import com.weltetra.wslib.shape.builder.TextColorBuilder;

/**
 * A check box whose background (and text colour) can change when checked, from its layout attributes.
 */
public class ShapeCheckBox extends AppCompatCheckBox {

    private ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public ShapeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShapeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeCheckBox);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, a, R.styleable.ShapeCheckBox);
        // Both builders receive the same open array. Moving this call below recycle would mean
        // reading a recycled array.
        new TextColorBuilder(this, a, R.styleable.ShapeCheckBox).intoTextColorIfDefined();
        a.recycle();
        mShapeDrawableBuilder.intoBackgroundIfDefined();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
