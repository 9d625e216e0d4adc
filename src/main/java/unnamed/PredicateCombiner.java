/*
 * androidx Predicate that either combines two predicates through a static Predicate helper, for
 * ids 0 and 1, or passes a Class, a predicate and the tested object to IntentSanitizer.Builder.e.
 * The Class constructor always sets id 2.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateCombiner implements Predicate {
    public final int id;
    /**
     * Holds a Predicate for ids 0 and 1 and a Class for id 2; test casts it according to id.
     */
    public final Object other;
    public final Predicate predicate;

    public PredicateCombiner(Class type, Predicate predicate) {
        this.id = 2;
        this.other = type;
        this.predicate = predicate;
    }

    public PredicateCombiner(Predicate predicate, Predicate other, int id) {
        this.id = id;
        this.predicate = predicate;
        this.other = other;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.id) {
            case 0:
                return Predicate.d(this.predicate, (Predicate) this.other, obj);
            case 1:
                return Predicate.b(this.predicate, (Predicate) this.other, obj);
            // Any id other than 0 or 1 from the second constructor also lands here, where other is
            // a Predicate and the Class cast throws ClassCastException.
            default:
                return IntentSanitizer.Builder.e((Class) this.other, this.predicate, obj);
        }
    }
}
