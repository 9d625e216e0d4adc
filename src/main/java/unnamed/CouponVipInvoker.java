package unnamed;

import com.weltetra.wslib.CouponUtils;
import com.weltetra.wslib.databinding.ItemVipBinding;
import com.weltetra.wslib.ui.BViewHolder;
import com.weltetra.wslib.vip.VipAdapter;
import com.weltetra.wslib.vip.VipProduct;

import java.util.List;

import kotlin.jvm.functions.Function4;

/**
 * Forwards the captured CouponUtils and the four arguments to one of two {@link VipAdapter}
 * static methods; kind selects the ItemVipBinding or the BViewHolder variant.
 */
public final class CouponVipInvoker implements Function4 {
    public final int kind;
    public final CouponUtils utils;

    public CouponVipInvoker(CouponUtils utils, int kind) {
        this.kind = kind;
        this.utils = utils;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int kind = this.kind;
        CouponUtils utils = this.utils;
        // Kind 0 binds through ItemVipBinding and any other kind through BViewHolder. The casts
        // throw ClassCastException if the arguments do not match the chosen variant.
        if (kind != 0) {
            return VipAdapter.bindHolderNoteList(utils, (BViewHolder) p1, (Integer) p2, (VipProduct) p3, (List) p4);
        }
        return VipAdapter.bindBindingNoteList(utils, (ItemVipBinding) p1, (Integer) p2, (VipProduct) p3, (List) p4);
    }
}
