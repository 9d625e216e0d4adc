/*
 * Lets one ValueAnimator update-listener class drive several widgets and drawables. The mode,
 * fixed at construction, picks the static update method, and the target is cast to the matching
 * type on every frame. Modes 0 to 7 each have their own branch, and every other mode falls to the
 * WaveAnimationView branch.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.weltetra.wslib.widget.CircleGatherView;
import com.weltetra.wslib.widget.ColorProgress;
import com.weltetra.wslib.widget.NumberRollingView;
import com.weltetra.wslib.widget.ProgressButton;
import com.weltetra.wslib.widget.WaveAnimationView;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.google.android.material.progressindicator.DeterminateDrawable;

public final class AnimatorUpdateDispatcher2 implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    /**
     * Must be the type the mode expects, for example a ProgressButton for mode 7. A mismatch is
     * not caught at construction; it throws ClassCastException on the first animation frame.
     */
    public final Object target;

    public AnimatorUpdateDispatcher2(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // Runs once per animation frame. Each branch passes the target first and the animator
        // second, with no other state.
        switch (this.mode) {
            case 0: {
                final CircleGatherView circleGatherView = (CircleGatherView)this.target;
                CircleGatherView.onAnimationUpdate(circleGatherView, valueAnimator);
                return;
            }
            case 1: {
                final ColorProgress colorProgress = (ColorProgress)this.target;
                ColorProgress.onIndeterminateUpdate(colorProgress, valueAnimator);
                return;
            }
            case 2: {
                final DefaultTimeBar defaultTimeBar = (DefaultTimeBar)this.target;
                DefaultTimeBar.a(defaultTimeBar, valueAnimator);
                return;
            }
            case 3: {
                final DeterminateDrawable determinateDrawable = (DeterminateDrawable)this.target;
                DeterminateDrawable.b(determinateDrawable, valueAnimator);
                return;
            }
            case 4: {
                final DrawerLayout drawerLayout = (DrawerLayout)this.target;
                DrawerLayoutUtils.a(drawerLayout, valueAnimator);
                return;
            }
            case 5: {
                final ClippableRoundedCornerLayout clippableRoundedCornerLayout = (ClippableRoundedCornerLayout)this.target;
                MaterialMainContainerBackHelper.b(clippableRoundedCornerLayout, valueAnimator);
                return;
            }
            case 6: {
                final NumberRollingView numberRollingView = (NumberRollingView)this.target;
                NumberRollingView.onAnimationUpdate(numberRollingView, valueAnimator);
                return;
            }
            case 7: {
                final ProgressButton progressButton = (ProgressButton)this.target;
                ProgressButton.onProgressAnimationUpdate(progressButton, valueAnimator);
                return;
            }
            // Taken for mode 8 and also for any negative or larger mode. An out-of-range mode is
            // therefore not rejected; its target is cast to WaveAnimationView.
            default: {
                final WaveAnimationView waveAnimationView = (WaveAnimationView)this.target;
                WaveAnimationView.applyAnimatedOffset(waveAnimationView, valueAnimator);
            }
        }
    }
}
