/*
 * Marker annotation kept only in source, with no elements or targets.
 */
package com.weltetra.wslib.shape;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShapeGradientTypeLimit {
}
