/*
 * Extends GradientDrawable with setters that return this, so a shape is set up in one chain;
 * intoBackground returns nothing and so ends the chain.
 */
package com.weltetra.wslib.shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A GradientDrawable with chainable setters: shape type, solid colour or gradient, stroke and
 * corner radii. Used on its own (ShapeDrawable().setRadius(r).setSolidColor(c).intoBackground(v))
 * and by ShapeDrawableBuilder for each state of a Shape* view.
 */
public class ShapeDrawable extends GradientDrawable {

    public ShapeDrawable setType(@ShapeTypeLimit int type) {
        setShape(type);
        return this;
    }

    public ShapeDrawable setSolidColor(int color) {
        setColor(color);
        return this;
    }

    /**
     * Fills with a gradient instead of a solid colour; gradientType is one of ShapeGradientType.
     */
    public ShapeDrawable setGradient(int[] colors, Orientation orientation, @ShapeGradientTypeLimit int gradientType, float radius, float centerX, float centerY) {
        // GradientDrawable needs at least two colours; radius matters only for radial gradients,
        // and the centre is given as fractions of the bounds.
        setColors(colors);
        setOrientation(orientation);
        setGradientType(gradientType);
        setGradientRadius(radius);
        setGradientCenter(centerX, centerY);
        return this;
    }

    public ShapeDrawable setRadius(float radius) {
        setCornerRadius(radius);
        return this;
    }

    public ShapeDrawable setRadius(int radius) {
        return setRadius((float) radius);
    }

    public ShapeDrawable setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Each corner takes an x and a y radius, in GradientDrawable's order top-left, top-right,
        // bottom-right, bottom-left; setRadius(8, 8, 0, 0) rounds only the top corners.
        setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return this;
    }

    public void intoBackground(View view) {
        view.setBackground(this);
    }
}
