/*
 * Serves as a three-argument Kotlin function for EffectsGenerateFrag. It either reports a generate
 * result as a Boolean, a Long and a String, or binds a picture-history item from its binding, an
 * Integer and a LocalMedia.
 */
package unnamed;

import com.weltetra.dreamface.databinding.ItemPictureHistoryBinding;
import com.weltetra.dreamface.ui.EffectsGenerateFrag;
import com.luck.picture.lib.entity.LocalMedia;

import kotlin.jvm.functions.Function3;

public final class EffectsGenerateCallback implements Function3 {
    public final int kind;
    public final EffectsGenerateFrag frag;

    public EffectsGenerateCallback(EffectsGenerateFrag frag, int i) {
        kind = i;
        this.frag = frag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        EffectsGenerateFrag frag = this.frag;
        // Kind 0 expects (Boolean, Long, String), and every other kind expects
        // (ItemPictureHistoryBinding, Integer, LocalMedia). Arguments of the wrong type fail at
        // the cast.
        switch (kind) {
            case 0:
                return EffectsGenerateFrag.onGenerateResult(frag, (Boolean) obj, (Long) obj2, (String) obj3);
            default:
                return EffectsGenerateFrag.bindHistoryItem(frag, (ItemPictureHistoryBinding) obj, (Integer) obj2, (LocalMedia) obj3);
        }
    }
}
