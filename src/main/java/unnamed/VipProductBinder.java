/*
 * Adapts VipAdapter's two binding routines to a three-argument Kotlin function. It captures the
 * callback, coupon utilities and view model, so callers pass only the view, position and product.
 */
package unnamed;

import com.weltetra.wslib.CouponUtils;
import com.weltetra.wslib.databinding.ItemVipBinding;
import com.weltetra.wslib.ui.BViewHolder;
import com.weltetra.wslib.vip.VipAdapter;
import com.weltetra.wslib.vip.VipProduct;
import com.weltetra.wslib.vip.VipViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VipProductBinder implements Function3 {
    public final CouponUtils couponUtils;
    public final Function2 callback;
    public final VipViewModel viewModel;
    public final int type;

    /**
     * Constructor arguments come in a different order from the fields; all captured values go to
     * VipAdapter as given.
     */
    public VipProductBinder(Function2 function2, CouponUtils couponUtils, VipViewModel vipViewModel, int i) {
        this.type = i;
        this.callback = function2;
        this.couponUtils = couponUtils;
        this.viewModel = vipViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Type 0 binds through an ItemVipBinding and any other value through a BViewHolder. The
        // first argument must match that type and the second must be an Integer, or the cast
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                return VipAdapter.bindBindingItem(this.callback, this.couponUtils, this.viewModel, (ItemVipBinding) obj, (Integer) obj2, (VipProduct) obj3);
            default:
                return VipAdapter.bindHolderItem(this.callback, this.couponUtils, this.viewModel, (BViewHolder) obj, (Integer) obj2, (VipProduct) obj3);
        }
    }
}
