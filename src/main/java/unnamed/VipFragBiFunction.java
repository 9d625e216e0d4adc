/*
 * Function2 that binds a VIPFrag and forwards its two arguments to one of three static VIPFrag
 * handlers, casting them to the types each handler needs.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.VIPFrag;
import com.weltetra.wslib.ui.popup.CenterPopup;
import com.weltetra.wslib.widget.ImageSwitch;

import kotlin.jvm.functions.Function2;

public final class VipFragBiFunction implements Function2 {
    public final int id;
    public final VIPFrag frag;

    public VipFragBiFunction(VIPFrag frag, int id) {
        this.id = id;
        this.frag = frag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Only the first argument is cast here; obj2 goes through as a plain Object.
                return VIPFrag.onCouponEvent(this.frag, (Integer) obj, obj2);
            case 1:
                return VIPFrag.bindBuyCouponDialog(this.frag, (CenterPopup) obj, (View) obj2);
            // Any id other than 0 or 1 comes here. Both casts must succeed, and a null Boolean
            // passes the cast unchanged.
            default:
                return VIPFrag.onAllowChanged(this.frag, (ImageSwitch) obj, (Boolean) obj2);
        }
    }
}
