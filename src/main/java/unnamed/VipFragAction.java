/*
 * Function0 that binds a VIPFrag and runs one of nine static VIPFrag methods chosen by id. Some
 * show or reset parts of the screen; others build the view model, adapters or coupon helper.
 * Whatever the chosen method returns becomes the result of invoke.
 */
package unnamed;

import com.weltetra.dreamface.ui.VIPFrag;

import kotlin.jvm.functions.Function0;

public final class VipFragAction implements Function0 {
    public final int id;
    /**
     * Passed to every branch; the action itself holds no other state.
     */
    public final VIPFrag frag;

    public VipFragAction(VIPFrag frag, int id) {
        this.id = id;
        this.frag = frag;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return VIPFrag.showGetCouponDialog(this.frag);
            case 1:
                return VIPFrag.showBuyCouponDialog(this.frag);
            case 2:
                return VIPFrag.refreshCouponState(this.frag);
            case 3:
                return VIPFrag.resetSubmitAndAgree(this.frag);
            case 4:
                return VIPFrag.scheduleFinish(this.frag);
            case 5:
                return VIPFrag.createViewModel(this.frag);
            case 6:
                return VIPFrag.createCommentAdapter(this.frag);
            case 7:
                return VIPFrag.createVipAdapter(this.frag);
            // Ids 8 and above, and any negative id, return createCouponUtils for the fragment.
            default:
                return VIPFrag.createCouponUtils(this.frag);
        }
    }
}
