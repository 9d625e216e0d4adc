/*
 * Two-argument function that hands a Rect and an Integer, with the stored adapter, to
 * TextPhotoHelper.applyRatioOffsets for kind 0 or to VideoFrag.applyItemSpacing otherwise, and
 * returns that result.
 */
package unnamed;

import android.graphics.Rect;

import com.weltetra.dreamface.ui.VideoFrag;
import com.weltetra.dreamface.ui.helper.TextPhotoHelper;
import com.weltetra.wslib.ui.BVQuickAdapter;

import kotlin.jvm.functions.Function2;

public final class ViewRectFunction implements Function2 {
    public final int kind;
    public final BVQuickAdapter adapter;

    public ViewRectFunction(BVQuickAdapter bVQuickAdapter, int i) {
        this.kind = i;
        this.adapter = bVQuickAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        BVQuickAdapter bVQuickAdapter = this.adapter;
        Rect rect = (Rect) obj;
        // Unboxing throws NullPointerException on a null second argument, and the casts throw
        // ClassCastException on wrong types.
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return TextPhotoHelper.applyRatioOffsets(bVQuickAdapter, rect, intValue);
            default:
                return VideoFrag.applyItemSpacing(bVQuickAdapter, rect, intValue);
        }
    }
}
