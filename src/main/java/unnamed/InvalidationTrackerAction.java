/*
 * Binds an InvalidationTracker to one of three static actions on InvalidationTracker, so it can be
 * passed around as a zero-argument function whose result is returned unchanged.
 */
package unnamed;

import androidx.room.InvalidationTracker;

import kotlin.jvm.functions.Function0;

public final class InvalidationTrackerAction implements Function0 {
    public final int kind;
    public final InvalidationTracker tracker;

    public InvalidationTrackerAction(InvalidationTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        InvalidationTracker invalidationTracker = this.tracker;
        // Kind 0 calls c, 1 calls a, and any other value calls b. The mapping is not alphabetical,
        // so check it before renumbering kinds.
        switch (kind) {
            case 0:
                return InvalidationTracker.c(invalidationTracker);
            case 1:
                return InvalidationTracker.a(invalidationTracker);
            default:
                return InvalidationTracker.b(invalidationTracker);
        }
    }
}
