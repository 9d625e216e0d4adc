/*
 * Looks up a view related to a stored view when invoked. Kind 0 returns
 * RecyclerAdapter.SmartHolder.findSmartLayout, and any other kind returns findRecyclerView.
 */
package unnamed;

import android.view.View;

import com.weltetra.wslib.ui.RecyclerAdapter;

import kotlin.jvm.functions.Function0;

public final class SmartHolderViewSupplier
implements Function0 {
    public final int kind;
    public final View view;

    public SmartHolderViewSupplier(View view, int n) {
        this.kind = n;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // The lookup reruns on each invoke; nothing is cached.
                return RecyclerAdapter.SmartHolder.findRecyclerView(this.view);
            }
            case 0: 
        }
        return RecyclerAdapter.SmartHolder.findSmartLayout(this.view);
    }
}
