/*
 * Passes a string to one of two IntentSanitizer helpers as a Consumer: kind 0 chooses a and any
 * other value chooses b. The input is cast to String, so any other type throws ClassCastException.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class StringSanitizerConsumer implements Consumer {

    public final int kind;

    public StringSanitizerConsumer(int i) {
        this.kind = i;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                IntentSanitizer.a((String) obj);
                return;
            default:
                IntentSanitizer.b((String) obj);
                return;
        }
    }
}
