/*
 * Click listener that captures a coupon list, a container view, a callback and a start/end pair.
 * On each click it passes all of them, plus the clicked view, to one of two CouponUtils.Companion
 * handlers picked by id. It holds no mutable state of its own.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.weltetra.wslib.CouponUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CouponClickListener implements View.OnClickListener {
    public final int id;
    public final List coupons;
    public final ViewGroup container;
    public final Function1 callback;
    /**
     * start and end are forwarded untouched; nothing here enforces an order or range between them.
     */
    public final int start;
    public final int end;

    public CouponClickListener(List coupons, ViewGroup container, Function1 callback, int start, int end, int id) {
        this.id = id;
        this.coupons = coupons;
        this.container = container;
        this.callback = callback;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CouponUtils.Companion.onAlipayPayClick(this.coupons, this.container, this.callback, this.start, this.end, view);
                return;
            // Every id except 0 reaches the second handler, including negatives.
            default:
                CouponUtils.Companion.onWechatPayClick(this.coupons, this.container, this.callback, this.start, this.end, view);
                return;
        }
    }
}
