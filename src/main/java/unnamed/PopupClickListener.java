/*
 * Routes a click inside a CenterPopup to one of four static handlers, chosen by a kind code. Kind
 * 0 goes to AiMarkAlert.dismissPopup and kinds 1 to 3 go to VIPFrag's coupon handlers. Values
 * above 3, and negatives, behave like 3.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.VIPFrag;
import com.weltetra.wslib.ui.popup.AiMarkAlert;
import com.weltetra.wslib.ui.popup.CenterPopup;

public final class PopupClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * The popup is passed to the handler unchanged, together with the clicked view. The listener
     * does not check which kind of popup it holds.
     */
    public final CenterPopup popup;

    public PopupClickListener(CenterPopup centerPopup, int i) {
        this.kind = i;
        this.popup = centerPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CenterPopup centerPopup = this.popup;
        switch (i) {
            case 0:
                AiMarkAlert.dismissPopup(centerPopup, view);
                return;
            case 1:
                VIPFrag.dismissGetCouponPopup(centerPopup, view);
                return;
            case 2:
                VIPFrag.dismissBuyCouponPopup(centerPopup, view);
                return;
            default:
                VIPFrag.dismissCouponPopup(centerPopup, view);
                return;
        }
    }
}
