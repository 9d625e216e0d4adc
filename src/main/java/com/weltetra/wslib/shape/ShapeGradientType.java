/*
 * Integer codes, numbered from zero, for linear, radial and sweep gradients.
 */
package com.weltetra.wslib.shape;

public final class ShapeGradientType {

    public static final int LINEAR_GRADIENT = 0;
    public static final int RADIAL_GRADIENT = 1;
    public static final int SWEEP_GRADIENT = 2;

}
