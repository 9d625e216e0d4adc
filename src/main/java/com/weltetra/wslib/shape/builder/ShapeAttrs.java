/*
 * Lets one reader serve several styleables. An attribute id is turned into its index in the given
 * styleable array before the TypedArray is read. Every getter returns the default when the
 * styleable lacks the attribute or the layout leaves it unset.
 */
package com.weltetra.wslib.shape.builder;

import android.content.res.TypedArray;

/**
 * Reads a shape_* attribute by its R.attr id from a TypedArray obtained with one of the Shape*
 * styleables, which differ in which attributes they hold and so in their indices.
 */
final class ShapeAttrs {

    private final TypedArray mArray;
    private final int[] mStyleable;

    ShapeAttrs(TypedArray array, int[] styleable) {
        mArray = array;
        mStyleable = styleable;
    }

    /** Index of attr in the styleable, or -1 when the styleable lacks it. */
    private int index(int attr) {
        // A linear scan over the styleable; a miss gives -1.
        for (int i = 0; i < mStyleable.length; i++) {
            if (mStyleable[i] == attr) {
                return i;
            }
        }
        return -1;
    }

    boolean has(int attr) {
        int index = index(attr);
        return index >= 0 && mArray.hasValue(index);
    }

    int getInt(int attr, int defValue) {
        return has(attr) ? mArray.getInt(index(attr), defValue) : defValue;
    }

    int getColor(int attr, int defValue) {
        return has(attr) ? mArray.getColor(index(attr), defValue) : defValue;
    }

    Integer getColorOrNull(int attr) {
        // null, not 0, marks an unset colour, so a layout that sets transparent is told apart from
        // one that sets nothing.
        return has(attr) ? mArray.getColor(index(attr), 0) : null;
    }

    float getDimension(int attr, float defValue) {
        return has(attr) ? mArray.getDimension(index(attr), defValue) : defValue;
    }

    float getFloat(int attr, float defValue) {
        return has(attr) ? mArray.getFloat(index(attr), defValue) : defValue;
    }
}
