/*
 * Binds a PictureDynamicFrag to a no-argument Function0. Its invoke runs one of ten static
 * handlers on that fragment and returns the handler's result. The handlers are static, so the
 * fragment is passed to each one explicitly, including those on the nested
 * PictureDynamicFrag$initAudio$1 and PictureDynamicFrag$initData$1 classes.
 */
package unnamed;

import com.weltetra.dreamface.ui.PictureDynamicFrag;
import com.weltetra.dreamface.ui.PictureDynamicFrag$initAudio$1;
import com.weltetra.dreamface.ui.PictureDynamicFrag$initData$1;

import kotlin.jvm.functions.Function0;

public final class PictureDynamicInvoker implements Function0 {
    public final int id;
    public final PictureDynamicFrag frag;

    public PictureDynamicInvoker(PictureDynamicFrag pictureDynamicFrag, int i) {
        this.id = i;
        this.frag = pictureDynamicFrag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        PictureDynamicFrag pictureDynamicFrag = this.frag;
        // Ids 0 to 6 call helpers on PictureDynamicFrag itself. Id 7 calls one on
        // PictureDynamicFrag$initAudio$1 and id 8 one on PictureDynamicFrag$initData$1. Every
        // other id, such as 9 or 42, reaches finishActivity.
        switch (i) {
            case 0:
                return PictureDynamicFrag.createViewModel(pictureDynamicFrag);
            case 1:
                return PictureDynamicFrag.createHistoryAdapter(pictureDynamicFrag);
            case 2:
                return PictureDynamicFrag.createSelector(pictureDynamicFrag);
            case 3:
                return PictureDynamicFrag.createLoadPopup(pictureDynamicFrag);
            case 4:
                return PictureDynamicFrag.startSubmitTask(pictureDynamicFrag);
            case 5:
                return PictureDynamicFrag.openGallery(pictureDynamicFrag);
            case 6:
                return PictureDynamicFrag.markStarted(pictureDynamicFrag);
            case 7:
                return PictureDynamicFrag$initAudio$1.submitFromAlert(pictureDynamicFrag);
            case 8:
                return PictureDynamicFrag$initData$1.showLoadingOnBack(pictureDynamicFrag);
            default:
                return PictureDynamicFrag$initData$1.finishActivity(pictureDynamicFrag);
        }
    }
}
