/*
 * Forwards every child click from a quick adapter to VideoFrag's static type-item handler, passing
 * the adapter, the clicked view and the position unchanged. It holds no state, so one instance can
 * serve any number of adapters.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.VideoFrag;
import com.chad.library.adapter4.BaseQuickAdapter;

public final class VideoItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    @Override
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        VideoFrag.onTypeItemChildClick(baseQuickAdapter, view, i);
    }
}
