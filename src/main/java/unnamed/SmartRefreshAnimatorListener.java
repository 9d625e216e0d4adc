/*
 * Adapts ValueAnimator frame updates to one of three static SmartRefreshLayout methods, each of
 * which receives the captured layout and the animator whose frame changed.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @Description A single ValueAnimator AnimatorUpdateListener class for SmartRefreshLayout.
 *              Each instance delegates to the static SmartRefreshLayout method selected by kind.
 */
public final class SmartRefreshAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SmartRefreshLayout layout;

    public SmartRefreshAnimatorListener(SmartRefreshLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int kind = this.kind;
        SmartRefreshLayout layout = this.layout;
        // Kind 0 routes to b, kind 1 to d and every other value to a. Kind is fixed at
        // construction, so one instance always drives the same method.
        if (kind != 0) {
            if (kind != 1) {
                SmartRefreshLayout.a(layout, animation);
                return;
            } else {
                SmartRefreshLayout.d(layout, animation);
                return;
            }
        }
        SmartRefreshLayout.b(layout, animation);
    }
}
