/*
 * Function1 that binds a string and a list to one of two AppDatabase_TaskDao_Impl calls run on the
 * SQLiteConnection it is invoked with: executeDeleteByIds for id 0 and queryByCodes for any other
 * id.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.weltetra.wslib.task.AppDatabase_TaskDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TaskQueryFunction implements Function1 {
    public final int id;
    public final String name;
    /**
     * The list is stored by reference, so changes its owner makes before invoke are seen by the
     * DAO call.
     */
    public final List items;

    public TaskQueryFunction(int id, String name, List items) {
        this.id = id;
        this.name = name;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return AppDatabase_TaskDao_Impl.executeDeleteByIds(this.name, this.items, (SQLiteConnection) obj);
            // Every id except 0 runs queryByCodes, including negatives.
            default:
                return AppDatabase_TaskDao_Impl.queryByCodes(this.name, this.items, (SQLiteConnection) obj);
        }
    }
}
