/*
 * Animator update listener bound to a ProgressButton and a fixed int. On every update it calls
 * onPrimaryAnimationUpdate when kind is 0 and onSecondaryAnimationUpdate otherwise, passing the
 * button, the stored int and the animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.weltetra.wslib.widget.ProgressButton;

public final class ProgressAnimatorUpdateListener
implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    
    public final int progress;
    public final ProgressButton button;

    /**
     * The second argument is stored as progress and the third as kind, so (button, 50, 1) gives
     * the secondary update with progress 50.
     */
    public ProgressAnimatorUpdateListener(ProgressButton progressbutton, int i, int i2) {
        this.kind = i2;
        this.button = progressbutton;
        this.progress = i;
    }

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        switch (this.kind) {
            case 0: {
                ProgressButton.onPrimaryAnimationUpdate(this.button, this.progress, valueanimator);
                return;
            }
            default: {
                ProgressButton.onSecondaryAnimationUpdate(this.button, this.progress, valueanimator);
            }
        }
    }
}
