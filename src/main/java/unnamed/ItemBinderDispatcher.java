/*
 * Bundles fifteen three-argument callbacks into one Kotlin Function3, selected by a kind code.
 * Kinds 1 to 12 pass a view binding or BViewHolder, an Integer and a data item to a fragment's
 * bind method. The remaining kinds style a refresh layout, call WSClient.showUpdateAlert, or call
 * WStandardKt.ignorePageScroll. The caller must pair each kind with arguments of the matching
 * types, since the casts happen only when invoke runs.
 */
package unnamed;

import com.weltetra.dreamface.databinding.ItemCommentBinding;
import com.weltetra.dreamface.databinding.ItemEffectTempBinding;
import com.weltetra.dreamface.databinding.ItemEffectsBinding;
import com.weltetra.dreamface.databinding.ItemHistorySimpleBinding;
import com.weltetra.dreamface.databinding.ItemPictureHistoryBinding;
import com.weltetra.dreamface.databinding.ItemVideoTempBinding;
import com.weltetra.dreamface.model.bean.EffectTemp;
import com.weltetra.dreamface.ui.HomeFrag;
import com.weltetra.dreamface.ui.PictureDynamicFrag;
import com.weltetra.dreamface.ui.PictureFrag;
import com.weltetra.dreamface.ui.ProfileFrag;
import com.weltetra.dreamface.ui.VIPFrag;
import com.weltetra.dreamface.ui.VideoFrag;
import com.weltetra.dreamface.ui.VideoTempFrag;
import com.weltetra.wslib.BaseApp;
import com.weltetra.wslib.WSClient;
import com.weltetra.wslib.WStandardKt;
import com.weltetra.wslib.task.TaskEntity;
import com.weltetra.wslib.ui.BViewHolder;
import com.weltetra.wslib.ui.frag.PrivacyCenterFrag;
import com.weltetra.wslib.ui.frag.ReportTitleFrag;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function3;

public final class ItemBinderDispatcher implements Function3 {

    /**
     * Kinds 0 to 13 each have their own target, and any other value, including negatives, falls to
     * ignorePageScroll. A mismatch between the kind and the arguments fails with
     * ClassCastException, not with a wrong call.
     */
    public final int kind;

    public ItemBinderDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            // Kind 0 expects a RefreshLayout, a ClassicsHeader and a ClassicsFooter, in that
            // order.
            case 0:
                return BaseApp.styleRefreshLayout((RefreshLayout) obj, (ClassicsHeader) obj2, (ClassicsFooter) obj3);
            // In cases 1 to 12 the middle argument is always an Integer, and the third is the
            // item's data. Its type differs by case: EffectTemp, LocalMedia, String, TaskEntity,
            // Pair or Triple.
            case 1:
                return HomeFrag.bindEffectItem((ItemEffectsBinding) obj, (Integer) obj2, (EffectTemp) obj3);
            case 2:
                return PictureDynamicFrag.bindHistoryItem((ItemPictureHistoryBinding) obj, (Integer) obj2, (LocalMedia) obj3);
            case 3:
                return PictureDynamicFrag.TempHelper.bindTempItem((ItemEffectTempBinding) obj, (Integer) obj2, (EffectTemp) obj3);
            case 4:
                return PictureFrag.TempHelper.bindEffectItem((ItemEffectsBinding) obj, (Integer) obj2, (EffectTemp) obj3);
            case 5:
                return PrivacyCenterFrag.bindTitleItem((BViewHolder) obj, (Integer) obj2, (String) obj3);
            case 6:
                return ProfileFrag.bindHistoryItem((ItemHistorySimpleBinding) obj, (Integer) obj2, (TaskEntity) obj3);
            case 7:
                return ReportTitleFrag.bindTitle((BViewHolder) obj, (Integer) obj2, (Pair) obj3);
            case 8:
                return VIPFrag.bindComment((ItemCommentBinding) obj, (Integer) obj2, (Triple) obj3);
            case 9:
                return VideoFrag.bindTmpString((BViewHolder) obj, (Integer) obj2, (String) obj3);
            case 10:
                return VideoFrag.onTopBannerBind((BViewHolder) obj, (Integer) obj2, (String) obj3);
            case 11:
                return VideoFrag.bindTemp((ItemVideoTempBinding) obj, (Integer) obj2, (EffectTemp) obj3);
            case 12:
                return VideoTempFrag.bindItem((ItemVideoTempBinding) obj, (Integer) obj2, (EffectTemp) obj3);
            // Here the arguments are reordered: the second one goes first as a String. The first
            // is unboxed from Boolean to a primitive boolean, so a null first argument throws
            // NullPointerException. The third stays a boxed Boolean and may be null.
            case 13:
                return WSClient.showUpdateAlert((String) obj2, ((Boolean) obj).booleanValue(), (Boolean) obj3);
            // The default case takes an Integer, a Float and an Integer, in that order, and passes
            // them on unchanged.
            default:
                return WStandardKt.ignorePageScroll((Integer) obj, (Float) obj2, (Integer) obj3);
        }
    }
}
