/*
 * An edit text whose three constructors share init. init reads the ShapeEditText styleable into a
 * retained ShapeDrawableBuilder and sets the text colour through a TextColorBuilder that is not
 * kept. It then recycles the array and only after that applies the background.
 */
package com.weltetra.wslib.shape.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.builder.ShapeDrawableBuilder;
import com.weltetra.wslib.shape.builder.TextColorBuilder;

/**
 * An edit text with a shape background (and shape text colours) from its layout attributes.
 */
public class ShapeEditText extends AppCompatEditText {

    private ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShapeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeEditText);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, a, R.styleable.ShapeEditText);
        // The superclass constructor has already run, so a text colour it set becomes the default
        // entry when shape_textColor is absent.
        new TextColorBuilder(this, a, R.styleable.ShapeEditText).intoTextColorIfDefined();
        a.recycle();
        mShapeDrawableBuilder.intoBackgroundIfDefined();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
