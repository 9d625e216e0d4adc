/*
 * Binds a PictureDynamicFrag to a one-argument callback. The callback passes the fragment and the
 * argument to one of three handlers, chosen by the id given at construction.
 */
package unnamed;

import com.weltetra.dreamface.model.bean.EffectTemp;
import com.weltetra.dreamface.ui.PictureDynamicFrag;
import com.weltetra.dreamface.ui.PictureDynamicFrag$initAudio$1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PictureDynamicFunc1 implements Function1 {
    public final int id;
    public final PictureDynamicFrag frag;

    public PictureDynamicFunc1(PictureDynamicFrag pictureDynamicFrag, int i) {
        this.id = i;
        this.frag = pictureDynamicFrag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        PictureDynamicFrag pictureDynamicFrag = this.frag;
        // Id 0 expects an ArrayList and id 1 a List. Every other id treats the argument as an
        // EffectTemp, so a mismatched argument throws ClassCastException at the cast.
        switch (i) {
            case 0:
                return PictureDynamicFrag.onMediaSelected(pictureDynamicFrag, (ArrayList) obj);
            case 1:
                return PictureDynamicFrag.onTempTypesLoaded(pictureDynamicFrag, (List) obj);
            default:
                return PictureDynamicFrag$initAudio$1.onTempItemClick(pictureDynamicFrag, (EffectTemp) obj);
        }
    }
}
