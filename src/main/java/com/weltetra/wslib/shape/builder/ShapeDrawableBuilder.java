/*
 * Turns a Shape* view's shape_* attributes into its background. The constructor reads everything
 * once through ShapeAttrs into fields, and the three setters change a few of them. intoBackground
 * builds new drawables from the fields each time: one ShapeDrawable per state through
 * buildDrawable, wrapped in a StateListDrawable when any state colour exists.
 * intoBackgroundIfDefined checks mDefined, which is fixed in the constructor, so a setter call
 * alone does not make it apply.
 */
package com.weltetra.wslib.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.ShapeDrawable;
import com.weltetra.wslib.shape.ShapeGradientType;

/**
 * Background of a Shape* view: shape type, solid colour (with pressed/checked/disabled/focused/
 * selected variants) or solid gradient, stroke colour (same variants), stroke size and dash, and
 * corner radii, read from the view's styleable (R.styleable.ShapeTextView etc.). A state colour
 * that is not given falls back to the normal one. Changes made through the setters show after
 * intoBackground().
 */
public final class ShapeDrawableBuilder {

    private final View mView;

    /**
     * A GradientDrawable shape constant; RECTANGLE when unset.
     */
    private int mType;

    private int mSolidColor;
    /**
     * null means unset, and that state then falls back to mSolidColor or the gradient.
     */
    private Integer mSolidPressedColor, mSolidCheckedColor, mSolidDisabledColor, mSolidFocusedColor, mSolidSelectedColor;

    /**
     * null unless both start and end colours were given; then two or three colours.
     */
    private int[] mSolidGradientColors;
    private int mSolidGradientOrientation;
    private int mSolidGradientType;
    private float mSolidGradientRadius, mSolidGradientCenterX, mSolidGradientCenterY;

    private float mTopLeftRadius, mTopRightRadius, mBottomLeftRadius, mBottomRightRadius;

    private int mStrokeColor;
    private Integer mStrokePressedColor, mStrokeCheckedColor, mStrokeDisabledColor, mStrokeFocusedColor, mStrokeSelectedColor;
    /**
     * In pixels, cut to an int; 0 means no stroke is drawn.
     */
    private int mStrokeSize;
    private float mStrokeDashSize, mStrokeDashGap;

    /** True when the layout gave any colour or stroke, so the view's own background is replaced. */
    private final boolean mDefined;

    /**
     * @param a         attributes obtained with styleable
     * @param styleable the view's R.styleable array; an attribute it lacks is read as unset
     */
    public ShapeDrawableBuilder(View view, TypedArray a, int[] styleable) {
        mView = view;
        ShapeAttrs attrs = new ShapeAttrs(a, styleable);
        // Every read goes through ShapeAttrs, so an attribute the view's styleable does not
        // declare gives its default.
        mType = attrs.getInt(R.attr.shape_type, GradientDrawable.RECTANGLE);

        // Transparent when unset, so a shape with only a stroke has a clear fill.
        mSolidColor = attrs.getColor(R.attr.shape_solidColor, 0x00000000);
        mSolidPressedColor = attrs.getColorOrNull(R.attr.shape_solidPressedColor);
        mSolidCheckedColor = attrs.getColorOrNull(R.attr.shape_solidCheckedColor);
        mSolidDisabledColor = attrs.getColorOrNull(R.attr.shape_solidDisabledColor);
        mSolidFocusedColor = attrs.getColorOrNull(R.attr.shape_solidFocusedColor);
        mSolidSelectedColor = attrs.getColorOrNull(R.attr.shape_solidSelectedColor);

        Integer start = attrs.getColorOrNull(R.attr.shape_solidGradientStartColor);
        Integer center = attrs.getColorOrNull(R.attr.shape_solidGradientCenterColor);
        Integer end = attrs.getColorOrNull(R.attr.shape_solidGradientEndColor);
        // A gradient needs both ends; a start or end colour given alone is ignored and the solid
        // colour is used.
        if (start != null && end != null) {
            mSolidGradientColors = center != null ? new int[]{start, center, end} : new int[]{start, end};
        }
        // 6 = leftToRight
        mSolidGradientOrientation = attrs.getInt(R.attr.shape_solidGradientOrientation, 6);
        mSolidGradientType = attrs.getInt(R.attr.shape_solidGradientType, ShapeGradientType.LINEAR_GRADIENT);
        mSolidGradientRadius = attrs.getDimension(R.attr.shape_solidGradientRadius, 0);
        mSolidGradientCenterX = attrs.getFloat(R.attr.shape_solidGradientCenterX, 0.5f);
        mSolidGradientCenterY = attrs.getFloat(R.attr.shape_solidGradientCenterY, 0.5f);

        // Each corner falls back to shape_radius: with shape_radius 8dp and shape_radiusInTopLeft
        // 0, the top-left corner is square and the others round by 8dp.
        float radius = attrs.getDimension(R.attr.shape_radius, 0);
        mTopLeftRadius = attrs.getDimension(R.attr.shape_radiusInTopLeft, radius);
        mTopRightRadius = attrs.getDimension(R.attr.shape_radiusInTopRight, radius);
        mBottomLeftRadius = attrs.getDimension(R.attr.shape_radiusInBottomLeft, radius);
        mBottomRightRadius = attrs.getDimension(R.attr.shape_radiusInBottomRight, radius);

        mStrokeColor = attrs.getColor(R.attr.shape_strokeColor, 0x00000000);
        mStrokePressedColor = attrs.getColorOrNull(R.attr.shape_strokePressedColor);
        mStrokeCheckedColor = attrs.getColorOrNull(R.attr.shape_strokeCheckedColor);
        mStrokeDisabledColor = attrs.getColorOrNull(R.attr.shape_strokeDisabledColor);
        mStrokeFocusedColor = attrs.getColorOrNull(R.attr.shape_strokeFocusedColor);
        mStrokeSelectedColor = attrs.getColorOrNull(R.attr.shape_strokeSelectedColor);
        // e.g. a 1.5px size becomes 1.
        mStrokeSize = (int) attrs.getDimension(R.attr.shape_strokeSize, 0);
        mStrokeDashSize = attrs.getDimension(R.attr.shape_strokeDashSize, 0);
        // A dash size and gap of 0 give a solid line.
        mStrokeDashGap = attrs.getDimension(R.attr.shape_strokeDashGap, 0);

        // Radius, type and stroke size alone do not count, so with only those the view keeps its
        // own background.
        mDefined = attrs.has(R.attr.shape_solidColor) || mSolidGradientColors != null || attrs.has(R.attr.shape_strokeColor)
                || mSolidPressedColor != null || mSolidCheckedColor != null || mSolidDisabledColor != null
                || mSolidFocusedColor != null || mSolidSelectedColor != null || mStrokePressedColor != null
                || mStrokeCheckedColor != null || mStrokeDisabledColor != null || mStrokeFocusedColor != null
                || mStrokeSelectedColor != null;
    }

    /** A solid colour replaces any solid gradient. */
    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        // Cleared so that buildDrawable takes the solid branch for the normal state.
        mSolidGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int size) {
        mStrokeSize = size;
        return this;
    }

    /** A normal drawable, or a StateListDrawable when any state colour is set. */
    private Drawable buildBackgroundDrawable() {
        // Built once and reused as the catch-all last state.
        ShapeDrawable normal = buildDrawable(null, null);
        boolean hasState = mSolidPressedColor != null || mSolidCheckedColor != null || mSolidDisabledColor != null
                || mSolidFocusedColor != null || mSolidSelectedColor != null || mStrokePressedColor != null
                || mStrokeCheckedColor != null || mStrokeDisabledColor != null || mStrokeFocusedColor != null
                || mStrokeSelectedColor != null;
        if (!hasState) {
            return normal;
        }
        // The first matching state wins, so disabled comes before the touch states.
        StateListDrawable drawable = new StateListDrawable();
        // e.g. a view that is both disabled and pressed shows the disabled colours, since that
        // entry comes first.
        if (mSolidDisabledColor != null || mStrokeDisabledColor != null) {
            drawable.addState(new int[]{-android.R.attr.state_enabled}, buildDrawable(mSolidDisabledColor, mStrokeDisabledColor));
        }
        if (mSolidPressedColor != null || mStrokePressedColor != null) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, buildDrawable(mSolidPressedColor, mStrokePressedColor));
        }
        // Checked is tried before selected and focused, so a view that is both checked and
        // selected shows the checked colours.
        if (mSolidCheckedColor != null || mStrokeCheckedColor != null) {
            drawable.addState(new int[]{android.R.attr.state_checked}, buildDrawable(mSolidCheckedColor, mStrokeCheckedColor));
        }
        if (mSolidSelectedColor != null || mStrokeSelectedColor != null) {
            drawable.addState(new int[]{android.R.attr.state_selected}, buildDrawable(mSolidSelectedColor, mStrokeSelectedColor));
        }
        if (mSolidFocusedColor != null || mStrokeFocusedColor != null) {
            drawable.addState(new int[]{android.R.attr.state_focused}, buildDrawable(mSolidFocusedColor, mStrokeFocusedColor));
        }
        // An empty state set matches anything, so it must stay last or it would hide every entry
        // after it.
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    public void intoBackground() {
        // A new drawable is made on each call and replaces the previous background object.
        mView.setBackground(buildBackgroundDrawable());
    }

    /** Used by the views' constructors: a view whose layout sets no shape colour keeps its own background. */
    public void intoBackgroundIfDefined() {
        if (mDefined) {
            intoBackground();
        }
    }

    /** A null state colour means the normal one; a state colour always fills solid, not with the gradient. */
    private ShapeDrawable buildDrawable(Integer solidColor, Integer strokeColor) {
        ShapeDrawable drawable = new ShapeDrawable().setType(mType);
        // A state entry with only a stroke colour has solidColor null, so it keeps the normal
        // state's gradient fill.
        if (solidColor == null && mSolidGradientColors != null) {
            drawable.setGradient(mSolidGradientColors, orientation(mSolidGradientOrientation), mSolidGradientType,
                    mSolidGradientRadius, mSolidGradientCenterX, mSolidGradientCenterY);
        } else {
            // e.g. with only a pressed solid colour, buildDrawable(pressed, null) fills with it
            // and strokes with mStrokeColor.
            drawable.setSolidColor(solidColor != null ? solidColor : mSolidColor);
        }
        // ShapeDrawable.setRadius takes top-left, top-right, bottom-right, bottom-left, so the
        // bottom corners swap against the field order.
        drawable.setRadius(mTopLeftRadius, mTopRightRadius, mBottomRightRadius, mBottomLeftRadius);
        // A stroke colour given without a size draws nothing.
        if (mStrokeSize > 0) {
            drawable.setStroke(mStrokeSize, strokeColor != null ? strokeColor : mStrokeColor, mStrokeDashSize, mStrokeDashGap);
        }
        return drawable;
    }

    /** Maps the shape_solidGradientOrientation enum; start/end follow the view's layout direction. */
    private GradientDrawable.Orientation orientation(int value) {
        // Read on each call, so a drawable built before a direction change keeps the old
        // orientation.
        boolean rtl = mView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        switch (value) {
            case 0:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 1:
                return GradientDrawable.Orientation.TR_BL;
            case 2:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 5:
                return GradientDrawable.Orientation.BL_TR;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            case 8:
                // e.g. 10 gives LEFT_RIGHT in a left-to-right layout and RIGHT_LEFT in a
                // right-to-left one; 8, 9, 12 and 13 mirror the same way.
                return rtl ? GradientDrawable.Orientation.TR_BL : GradientDrawable.Orientation.TL_BR;
            case 9:
                return rtl ? GradientDrawable.Orientation.TL_BR : GradientDrawable.Orientation.TR_BL;
            case 10:
                return rtl ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT;
            case 11:
                return rtl ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.RIGHT_LEFT;
            case 12:
                return rtl ? GradientDrawable.Orientation.BL_TR : GradientDrawable.Orientation.BR_TL;
            case 13:
                return rtl ? GradientDrawable.Orientation.BR_TL : GradientDrawable.Orientation.BL_TR;
            case 6:
            // 6 and any value outside the table give LEFT_RIGHT, the constructor's default.
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
