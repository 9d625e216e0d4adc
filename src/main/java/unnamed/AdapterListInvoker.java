/*
 * Function1 that forwards its argument, cast to ArrayList, together with the stored adapter to a
 * fragment's static handler and returns that handler's result. Kind 0 goes to
 * OpinionFrag.onPicListChanged, and every other kind goes to ReportFrag.submitPics.
 */
package unnamed;

import com.weltetra.wslib.ui.frag.OpinionFrag;
import com.weltetra.wslib.ui.frag.ReportFrag;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class AdapterListInvoker implements Function1 {
    public final BaseQuickAdapter adapter;
    public final int kind;

    public AdapterListInvoker(BaseQuickAdapter baseQuickAdapter, int kind2) {
        this.kind = kind2;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return OpinionFrag.onPicListChanged(this.adapter, (ArrayList) obj);
            default:
                return ReportFrag.submitPics(this.adapter, (ArrayList) obj);
        }
    }
}
