/*
 * Gives Gson an ObjectConstructor and constraint layout an Interpolator from one class holding a
 * String key and a mode. construct picks one of six ConstructorConstructor static methods by mode
 * and passes the key on every call. getInterpolation ignores the mode and sends the key and the
 * progress value to Transition.d.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

public final class LazyTypeConstructor implements ObjectConstructor, Interpolator {
    public final int mode;
    public final String key;

    public LazyTypeConstructor(final String key, final int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object construct() {
        switch (this.mode) {
            // Listed first but taken only when the mode is not 0 to 4. Mode 5, negatives and
            // larger values all reach ConstructorConstructor.u.
            default: {
                return ConstructorConstructor.u(this.key);
            }
            case 0: {
                return ConstructorConstructor.o(this.key);
            }
            case 1: {
                return ConstructorConstructor.n(this.key);
            }
            case 2: {
                return ConstructorConstructor.k(this.key);
            }
            case 3: {
                return ConstructorConstructor.q(this.key);
            }
            case 4: {
                return ConstructorConstructor.d(this.key);
            }
        }
    }

    @Override
    public final float getInterpolation(final float n) {
        final String key = this.key;
        return Transition.d(key, n);
    }
}
