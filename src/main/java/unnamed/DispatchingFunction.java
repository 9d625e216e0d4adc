/*
 * Adapts a stored Function0 into a one-argument Function1. The id picks what receives the
 * Function0 and the argument, with the argument cast to Integer or SQLiteConnection as that branch
 * needs. Whatever the chosen call returns becomes the result of invoke.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import com.weltetra.wslib.WStandardKt;
import com.weltetra.wslib.permission.PermissionDescription;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction implements Function1 {
    public final Function0 function;
    public final int id;

    public DispatchingFunction(Function0 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return PermissionDescription.invokeAction(this.function, (Integer) obj);
            case 1:
                return RoomDatabase.a(this.function, (SQLiteConnection) obj);
            case 2:
                // The argument's value is unused here; getClass() throws NullPointerException on
                // null, so a null argument fails before the function runs.
                obj.getClass();
                return this.function.invoke();
            case 3:
                return WStandardKt.invokeIfAgreed(this.function, (Integer) obj);
            // Ids above 3 and negatives reach this branch, so for them the argument must be an
            // Integer or null.
            default:
                return WStandardKt.invokeIfConfirmed(this.function, (Integer) obj);
        }
    }
}
