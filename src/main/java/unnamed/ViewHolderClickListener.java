/*
 * Click listener bound to one RecyclerView.ViewHolder and its BaseQuickAdapter. It looks up the
 * holder's binding-adapter position at click time and reports the click to the adapter, as an item
 * click for kind 0 or as a child-view click for any other kind.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final BaseQuickAdapter adapter;

    public ViewHolderClickListener(RecyclerView.ViewHolder viewHolder, BaseQuickAdapter baseQuickAdapter, int i) {
        this.kind = i;
        this.holder = viewHolder;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseQuickAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {
            case 0: {
                BaseQuickAdapter.Companion companion = BaseQuickAdapter.Companion;
                // The position is read on each click rather than stored, so it follows items that
                // have moved. -1 means the holder is not currently bound to a position, and the
                // click is then dropped without calling the adapter.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != -1) {
                    adapter.onItemClick(view, adapterPosition);
                    return;
                }
                return;
            }
            default: {
                BaseQuickAdapter.Companion companion2 = BaseQuickAdapter.Companion;
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != -1) {
                    adapter.onItemChildClick(view, adapterPosition);
                    return;
                }
                return;
            }
        }
    }
}
