/*
 * Predicate bound to one string. Code 1 tests that string for equality with the input. Every other
 * code hands the string, together with the tested Uri or ComponentName, to one of the intent
 * sanitizer builder's static checks, and the code decides which check runs.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentUriPredicate implements Predicate {
    public final int type;
    /**
     * For code 1, equals is called on this value, so a null value throws NullPointerException,
     * while a null input simply returns false.
     */
    public final String value;

    public IntentUriPredicate(String str, int i) {
        this.type = i;
        this.value = str;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        int i = this.type;
        String str = this.value;
        // Codes 0, 3, 4 and the default expect a Uri, and code 2 expects a ComponentName; an input
        // of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return IntentSanitizer.Builder.g(str, (Uri) obj);
            case 1:
                return str.equals((String) obj);
            case 2:
                return IntentSanitizer.Builder.c(str, (ComponentName) obj);
            case 3:
                return IntentSanitizer.Builder.n(str, (Uri) obj);
            case 4:
                return IntentSanitizer.Builder.d(str, (Uri) obj);
            default:
                return IntentSanitizer.Builder.h(str, (Uri) obj);
        }
    }
}
