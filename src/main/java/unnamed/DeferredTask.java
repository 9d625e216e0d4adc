/*
 * Kotlin Function0 that wraps a Runnable and, when invoked, hands it to one of two static methods
 * chosen by id, returning whatever that method returns.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.weltetra.wslib.permission.PermissionDescription;

import kotlin.jvm.functions.Function0;

public final class DeferredTask implements Function0 {
    public final Runnable action;
    public final int id;

    public DeferredTask(int id, Runnable action) {
        this.id = id;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return PermissionDescription.runAction(this.action);
            // Any id other than 0, including negatives, takes this branch.
            default:
                return RoomDatabase.d(this.action);
        }
    }
}
