/*
 * Function1 that routes a single value into EffectsGenerateFrag. Kind 0 treats the value as an
 * Integer for onIntegerResult, and any other kind treats it as an ArrayList for onListResult. The
 * static method's return value is returned unchanged.
 */
package unnamed;

import com.weltetra.dreamface.ui.EffectsGenerateFrag;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class EffectsGenerateFunction
implements Function1 {
    public final int kind;
    
    public final EffectsGenerateFrag fragment;

    public EffectsGenerateFunction(EffectsGenerateFrag effectsgeneratefrag, int i) {
        this.kind = i;
        this.fragment = effectsgeneratefrag;
    }

    @Override
    public final Object invoke(Object object) {
        return switch (this.kind) {
            case 0 -> EffectsGenerateFrag.onIntegerResult(this.fragment, (Integer)object);
            default -> EffectsGenerateFrag.onListResult(this.fragment, (ArrayList)object);
        };
    }
}
