/*
 * Routes a click on a VIPFrag view to one of two static VIPFrag handlers, passing the fragment and
 * the clicked view.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.VIPFrag;

public final class VipClickListener implements View.OnClickListener {

    /**
     * Kind 0 selects onBackClick; any other value, not only 1, selects onSubmitClick.
     */
    public final int kind;

    public final VIPFrag fragment;

    public VipClickListener(VIPFrag vIPFrag, int i) {
        this.kind = i;
        this.fragment = vIPFrag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        VIPFrag vIPFrag = this.fragment;
        switch (i) {
            case 0:
                VIPFrag.onBackClick(vIPFrag, view);
                return;
            default:
                VIPFrag.onSubmitClick(vIPFrag, view);
                return;
        }
    }
}
