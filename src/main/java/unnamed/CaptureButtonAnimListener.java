/*
 * Feeds each animation frame of a CaptureButton to one of its three static update methods, chosen
 * once by kind, with the button itself as the first argument.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.luck.lib.camerax.widget.CaptureButton;

public final class CaptureButtonAnimListener
implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CaptureButton button;

    public CaptureButtonAnimListener(CaptureButton captureButton, int n) {
        this.kind = n;
        this.button = captureButton;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 0 reaches a after the switch, 1 calls b, and every other kind calls c.
        switch (this.kind) {
            default: {
                CaptureButton.c(this.button, valueAnimator);
                return;
            }
            case 1: {
                CaptureButton.b(this.button, valueAnimator);
                return;
            }
            case 0: 
        }
        CaptureButton.a(this.button, valueAnimator);
    }
}
