/*
 * Serves as one View.OnLongClickListener for three long-click paths, chosen by the opcode given at
 * construction: item and child long clicks in a BaseQuickAdapter, and long clicks in a
 * MultiItemTypeAdapter. The two untyped fields hold different types per path. The caller must pair
 * each opcode with matching objects, or the casts in onLongClick throw ClassCastException when the
 * user long-presses.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int opcode;
    /**
     * Holds the view holder for opcodes 0 and 1 and the MultiItemTypeAdapter otherwise; argument
     * holds the other half of each pair.
     */
    public final Object target;
    public final Object argument;

    public LongClickDispatcher(final int opcode, final Object target, final Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final boolean onLongClick(final View view) {
        switch (this.opcode) {
            case 0: {
                final RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.target;
                final BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) this.argument;
                final BaseQuickAdapter.Companion companion = BaseQuickAdapter.Companion;
                // The position is read at click time, not at bind time, so a recycled holder
                // reports its current row. A value of -1 (RecyclerView.NO_POSITION) means the
                // holder has no adapter position right now, and the click is then reported as
                // unhandled by returning false.
                final int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    return baseQuickAdapter.onItemLongClick(view, bindingAdapterPosition);
                }
                return false;
            }
            case 1: {
                final RecyclerView.ViewHolder viewHolder2 = (RecyclerView.ViewHolder) this.target;
                final BaseQuickAdapter baseQuickAdapter2 = (BaseQuickAdapter) this.argument;
                final BaseQuickAdapter.Companion companion2 = BaseQuickAdapter.Companion;
                final int bindingAdapterPosition2 = viewHolder2.getBindingAdapterPosition();
                if (bindingAdapterPosition2 != -1) {
                    return baseQuickAdapter2.onItemChildLongClick(view, bindingAdapterPosition2);
                }
                return false;
            }
            // Any opcode other than 0 or 1 lands here, and the result of MultiItemTypeAdapter.a is
            // returned unchanged as the consumed flag.
            default: {
                final MultiItemTypeAdapter multiItemTypeAdapter = (MultiItemTypeAdapter) this.target;
                final ViewHolder viewHolder3 = (ViewHolder) this.argument;
                return MultiItemTypeAdapter.a(multiItemTypeAdapter, viewHolder3, view);
            }
        }
    }
}
