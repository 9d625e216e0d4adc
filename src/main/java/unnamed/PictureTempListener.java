/*
 * Serves as both the item-click listener and the load-more listener for a
 * PictureDynamicFrag.TempHelper. Each event goes to a static TempHelper method, with the stored
 * helper passed first.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.PictureDynamicFrag;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class PictureTempListener implements BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener {
    public final PictureDynamicFrag.TempHelper helper;

    public PictureTempListener(final PictureDynamicFrag.TempHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void b(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        PictureDynamicFrag.TempHelper.onTempClick(this.helper, baseQuickAdapter, view, n);
    }

    @Override
    public final void onLoadMore(final RefreshLayout refreshLayout) {
        PictureDynamicFrag.TempHelper.onLoadMore(this.helper, refreshLayout);
    }
}
