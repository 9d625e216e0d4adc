/*
 * AppBarLayout offset listener that forwards each change, with the layout and its vertical offset,
 * to a static handler chosen by kind. Kind 0 calls DesignUtil.a with the stored
 * CoordinatorLayoutListener. Any other kind calls HomeFrag.onAppBarOffsetChanged with the stored
 * HomeFrag.
 */
package unnamed;

import com.weltetra.dreamface.ui.HomeFrag;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;
import com.scwang.smart.refresh.layout.util.DesignUtil;

public final class OffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int kind;
    public final Object target;

    public OffsetListener(Object target2, int kind2) {
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        switch (this.kind) {
            case 0:
                DesignUtil.a((CoordinatorLayoutListener) this.target, appBarLayout, i);
                return;
            default:
                HomeFrag.onAppBarOffsetChanged((HomeFrag) this.target, appBarLayout, i);
                return;
        }
    }
}
