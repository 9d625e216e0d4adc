/*
 * Forwards an activity result, together with the stored Kotlin callback, to one of two static
 * ActivityResultCallerKt helpers chosen by the kind set at construction.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import kotlin.jvm.functions.Function1;

public final class ActivityResultDispatcher
implements ActivityResultCallback {
    public final int kind;
    public final Function1 callback;

    public ActivityResultDispatcher(int n, Function1 function1) {
        this.kind = n;
        this.callback = function1;
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (this.kind) {
            default: {
                ActivityResultCallerKt.b(object, this.callback);
                return;
            }
            // Kind 0 leaves the switch and reaches helper a below. Every other kind has already
            // returned through helper b.
            case 0: 
        }
        ActivityResultCallerKt.a(object, this.callback);
    }
}
