/*
 * Acts as an animation TypeEvaluator by passing the fraction and both endpoint values to
 * MaterialMainContainerBackHelper.a and returning its result; no state is kept between frames.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.google.android.material.motion.MaterialMainContainerBackHelper;

public final class MaterialContainerEvaluator implements TypeEvaluator {
    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return MaterialMainContainerBackHelper.a(fraction, startValue, endValue);
    }
}
