/*
 * Adapter item click listener that passes the stored view model and callback, plus the adapter,
 * clicked view and position, to a static VipAdapter method. Kind 0 calls selectBindingItem, and
 * any other kind calls selectHolderItem.
 */
package unnamed;

import android.view.View;

import com.weltetra.wslib.vip.VipAdapter;
import com.weltetra.wslib.vip.VipViewModel;
import com.chad.library.adapter4.BaseQuickAdapter;

import kotlin.jvm.functions.Function0;

public final class VipItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final Function0 callback;
    public final int kind;
    public final VipViewModel viewModel;

    public VipItemClickListener(VipViewModel vipViewModel, Function0 function0, int kind2) {
        this.kind = kind2;
        this.viewModel = vipViewModel;
        this.callback = function0;
    }

    @Override
    public final void b(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.kind) {
            case 0:
                VipAdapter.selectBindingItem(this.viewModel, this.callback, baseQuickAdapter, view, i);
                return;
            default:
                VipAdapter.selectHolderItem(this.viewModel, this.callback, baseQuickAdapter, view, i);
                return;
        }
    }
}
