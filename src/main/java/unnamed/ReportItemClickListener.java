/*
 * An item-click listener for a ReportFrag, with the mode choosing the reaction. Mode 0 calls
 * ReportFrag.openGallery and any other mode calls toggleSelection, both with the fragment,
 * adapter, clicked view and position n.
 */
package unnamed;

import android.view.View;

import com.weltetra.wslib.ui.frag.ReportFrag;
import com.chad.library.adapter4.BaseQuickAdapter;

public final class ReportItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int mode;
    public final ReportFrag frag;

    public ReportItemClickListener(final ReportFrag frag, final int mode) {
        this.mode = mode;
        this.frag = frag;
    }

    @Override
    public final void b(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        // Any mode other than 0, negatives included, gives the toggleSelection behaviour.
        switch (this.mode) {
            case 0: {
                final ReportFrag frag = this.frag;
                ReportFrag.openGallery(frag, baseQuickAdapter, view, n);
                return;
            }
            default: {
                final ReportFrag frag2 = this.frag;
                ReportFrag.toggleSelection(frag2, baseQuickAdapter, view, n);
                return;
            }
        }
    }
}
