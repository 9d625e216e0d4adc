/*
 * One-argument Kotlin function that pairs an untyped target with one of five static handlers.
 * These are: a list for VideoFrag, a TextView for a VipProduct, a list for VipViewModel, a
 * JSONObject for a three-argument callback, or a String for a LoginUtils.VipInfo. The kind given
 * at construction fixes both the handler and the types the target and the argument must have.
 */
package unnamed;

import android.widget.TextView;

import com.weltetra.dreamface.ui.VideoFrag;
import com.weltetra.wslib.LoginUtils;
import com.weltetra.wslib.WSUtils;
import com.weltetra.wslib.WStandardKt;
import com.weltetra.wslib.vip.VipAdapter;
import com.weltetra.wslib.vip.VipProduct;
import com.weltetra.wslib.vip.VipViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class MultiCallbackInvoker implements Function1 {
    public final int kind;
    public final Object target;

    public MultiCallbackInvoker(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 to 3 are matched exactly, and any other value, including a negative one, routes
        // to applyVipInfo. A wrong kind therefore shows up as a ClassCastException on the target.
        switch (kind) {
            case 0:
                return VideoFrag.onListLoaded((VideoFrag) target, (List) obj);
            case 1:
                return VipAdapter.bindProductText((VipProduct) target, (TextView) obj);
            case 2:
                return VipViewModel.onProductsLoaded((VipViewModel) target, (List) obj);
            case 3:
                return WSUtils.handleJsonResponse((Function3) target, (JSONObject) obj);
            default:
                return WStandardKt.applyVipInfo((LoginUtils.VipInfo) target, (String) obj);
        }
    }
}
