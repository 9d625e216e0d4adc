/*
 * Forwards adapter child-view clicks to a fragment handler chosen by kind. Kind 0 sends them to
 * the effects fragment's history-delete handler, and any other kind to the picture fragment's
 * history child-click handler. The adapter, the clicked view and the position pass through
 * unchanged.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.EffectsGenerateFrag;
import com.weltetra.dreamface.ui.PictureDynamicFrag;
import com.weltetra.wslib.ui.BaseFragment;
import com.chad.library.adapter4.BaseQuickAdapter;

public final class FragmentItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final int kind;

    /**
     * Held as BaseFragment but cast to the fragment class that kind selects, so the two must
     * agree.
     */
    public final BaseFragment fragment;

    public FragmentItemChildClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.kind) {
            case 0:
                EffectsGenerateFrag.onHistoryItemDelete((EffectsGenerateFrag) this.fragment, baseQuickAdapter, view, i);
                return;
            default:
                PictureDynamicFrag.onHistoryChildClick((PictureDynamicFrag) this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
