/*
 * Forwards each frame update of a ValueAnimator to one of two static Protection methods, picked by
 * the opcode fixed at construction. Both methods receive the stored Protection and the animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.core.view.insets.Protection;

public final class ProtectionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int opcode;
    public final Protection protection;

    public ProtectionAnimatorListener(final Protection protection, final int opcode) {
        this.opcode = opcode;
        this.protection = protection;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // Opcode 0 calls b; every other value, not just 1, calls a.
        switch (this.opcode) {
            case 0: {
                final Protection protection = this.protection;
                Protection.b(protection, valueAnimator);
                return;
            }
            default: {
                final Protection protection2 = this.protection;
                Protection.a(protection2, valueAnimator);
            }
        }
    }
}
