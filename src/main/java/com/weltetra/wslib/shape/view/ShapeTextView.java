/*
 * A text view whose constructors all call init. init reads the ShapeTextView styleable once and
 * hands the same array to two builders: a ShapeDrawableBuilder kept in a field and a
 * TextColorBuilder used only for its immediate effect.
 */
package com.weltetra.wslib.shape.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.builder.ShapeDrawableBuilder;
import com.weltetra.wslib.shape.builder.TextColorBuilder;

/**
 * A text view with a shape background (and shape text colours) from its layout attributes.
 */
public class ShapeTextView extends AppCompatTextView {

    private ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, a, R.styleable.ShapeTextView);
        // Runs after super has applied android:textColor. That is why TextColorBuilder can fall
        // back on the view's current colour for its default entry.
        new TextColorBuilder(this, a, R.styleable.ShapeTextView).intoTextColorIfDefined();
        a.recycle();
        mShapeDrawableBuilder.intoBackgroundIfDefined();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
