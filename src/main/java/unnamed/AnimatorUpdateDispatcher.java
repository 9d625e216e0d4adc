/*
 * Routes each ValueAnimator frame to one of four static update handlers, passing a stored target
 * and an extra object whose types depend on the kind chosen at construction. Kind 0 goes to
 * AppBarLayout, 1 to DeterminateDrawable, 2 to ExpandCollapseAnimationHelper, and any other value
 * to ViewPropertyAnimatorCompat.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimatorUpdateDispatcher
implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The target and extra are kept as plain Objects. If the kind does not match their real types,
     * nothing fails here; the first frame throws a ClassCastException.
     */
    public AnimatorUpdateDispatcher(int n, Object object, Object object2) {
        this.kind = n;
        this.target = object;
        this.extra = object2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            default: {
                ViewPropertyAnimatorCompat.a((ViewPropertyAnimatorUpdateListener)this.target, (View)this.extra, valueAnimator);
                return;
            }
            case 1: {
                DeterminateDrawable.a((DeterminateDrawable)this.target, (BaseProgressIndicatorSpec)this.extra, valueAnimator);
                return;
            }
            case 2: {
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper)this.target, (Rect)this.extra, valueAnimator);
                return;
            }
            // Kind 0 exits the switch and reaches the AppBarLayout call.
            case 0: 
        }
        AppBarLayout.a((AppBarLayout)this.target, (MaterialShapeDrawable)this.extra, valueAnimator);
    }
}
