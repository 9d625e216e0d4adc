/*
 * Forwards view layout changes to a static handler on one of four widget types, picked by kind: 0
 * goes to CarouselLayoutManager, 1 to NavigationBarItemView, 2 to PlayerControlView, and anything
 * else to PreviewView.
 */
package unnamed;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.media3.ui.PlayerControlView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeDispatcher
implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    /**
     * The target is held as an Object and cast on each callback, so its type must match the kind.
     */
    public LayoutChangeDispatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        switch (this.kind) {
            default: {
                // The eight ints pass through in listener order: the new left, top, right and
                // bottom, then the old four.
                PreviewView.a((PreviewView)this.target, view, n, n2, n3, n4, n5, n6, n7, n8);
                return;
            }
            case 1: {
                NavigationBarItemView.a((NavigationBarItemView)this.target, view, n, n2, n3, n4, n5, n6, n7, n8);
                return;
            }
            case 2: {
                PlayerControlView.a((PlayerControlView)this.target, view, n, n2, n3, n4, n5, n6, n7, n8);
                return;
            }
            case 0: 
        }
        CarouselLayoutManager.b((CarouselLayoutManager)this.target, view, n, n2, n3, n4, n5, n6, n7, n8);
    }
}
