/*
 * Turns a zero-argument call into one of ten static actions on an EffectsGenerateFrag, so the
 * fragment can hand out a single callback type for many purposes. The kind stored at construction
 * selects the action, and the captured fragment is its only argument. The result of that action is
 * returned unchanged to the caller.
 */
package unnamed;

import com.weltetra.dreamface.ui.EffectsGenerateFrag;
import com.weltetra.dreamface.ui.EffectsGenerateFrag$initData$1;

import kotlin.jvm.functions.Function0;

public final class EffectsGenerateFragAction implements Function0 {
    public final int kind;
    public final EffectsGenerateFrag frag;

    public EffectsGenerateFragAction(EffectsGenerateFrag frag, int kind) {
        this.kind = kind;
        this.frag = frag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        EffectsGenerateFrag effectsGenerateFrag = this.frag;
        // Kinds 0 to 7 call methods on EffectsGenerateFrag itself and 8 calls
        // EffectsGenerateFrag$initData$1.a. Every other value, such as 9 or -1, calls
        // EffectsGenerateFrag$initData$1.b.
        switch (kind) {
            case 0:
                return EffectsGenerateFrag.m(effectsGenerateFrag);
            case 1:
                return EffectsGenerateFrag.i(effectsGenerateFrag);
            case 2:
                return EffectsGenerateFrag.h(effectsGenerateFrag);
            case 3:
                return EffectsGenerateFrag.r(effectsGenerateFrag);
            case 4:
                return EffectsGenerateFrag.g(effectsGenerateFrag);
            case 5:
                return EffectsGenerateFrag.t(effectsGenerateFrag);
            case 6:
                return EffectsGenerateFrag.p(effectsGenerateFrag);
            case 7:
                return EffectsGenerateFrag.j(effectsGenerateFrag);
            case 8:
                return EffectsGenerateFrag$initData$1.a(effectsGenerateFrag);
            default:
                return EffectsGenerateFrag$initData$1.b(effectsGenerateFrag);
        }
    }
}
