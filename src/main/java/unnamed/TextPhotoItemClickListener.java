/*
 * Lets one BaseQuickAdapter item-click listener class serve two TextPhotoHelper handlers. The
 * opcode picks the handler, which receives the stored BVQuickAdapter and helper ahead of the
 * clicked adapter, view and position.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.helper.TextPhotoHelper;
import com.weltetra.wslib.ui.BVQuickAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;

public final class TextPhotoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int opcode;
    public final BVQuickAdapter adapter;
    public final TextPhotoHelper helper;

    public TextPhotoItemClickListener(final BVQuickAdapter adapter, final TextPhotoHelper helper, final int opcode) {
        this.opcode = opcode;
        this.adapter = adapter;
        this.helper = helper;
    }

    /**
     * The clicked adapter parameter and the stored BVQuickAdapter are separate references, and
     * both reach the handler.
     */
    @Override
    public final void b(final BaseQuickAdapter adapter, final View view, final int n) {
        // Opcode 0 goes to onRatioClick; any other value goes to onStyleClick.
        switch (this.opcode) {
            case 0: {
                final BVQuickAdapter bvQuickAdapter = this.adapter;
                final TextPhotoHelper textPhotoHelper = this.helper;
                TextPhotoHelper.onRatioClick(bvQuickAdapter, textPhotoHelper, adapter, view, n);
                return;
            }
            default: {
                final BVQuickAdapter bvQuickAdapter2 = this.adapter;
                final TextPhotoHelper textPhotoHelper2 = this.helper;
                TextPhotoHelper.onStyleClick(bvQuickAdapter2, textPhotoHelper2, adapter, view, n);
            }
        }
    }
}
