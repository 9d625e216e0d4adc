/*
 * Function1 that runs one of five static AppDatabase_TaskDao_Impl routines on the SQLiteConnection
 * it is given and returns that routine's result. It passes the two stored ints in constructor
 * order. Kinds 0 to 3 pick runTaskQuery, runTaskUpdate, runTaskLookup and runTaskChange, and any
 * other kind picks runTaskFetch.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.weltetra.wslib.task.AppDatabase_TaskDao_Impl;

import kotlin.jvm.functions.Function1;

public final class TaskDaoInvoker implements Function1 {
    public final int kind;
    public final int firstArg;
    public final int secondArg;

    /**
     * The kind is the last constructor argument, after the two values forwarded to the routine.
     */
    public TaskDaoInvoker(int firstArg2, int secondArg2, int kind) {
        this.kind = kind;
        this.firstArg = firstArg2;
        this.secondArg = secondArg2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AppDatabase_TaskDao_Impl.runTaskQuery((SQLiteConnection) obj, this.firstArg, this.secondArg);
            case 1:
                return AppDatabase_TaskDao_Impl.runTaskUpdate((SQLiteConnection) obj, this.firstArg, this.secondArg);
            case 2:
                return AppDatabase_TaskDao_Impl.runTaskLookup((SQLiteConnection) obj, this.firstArg, this.secondArg);
            case 3:
                return AppDatabase_TaskDao_Impl.runTaskChange((SQLiteConnection) obj, this.firstArg, this.secondArg);
            default:
                return AppDatabase_TaskDao_Impl.runTaskFetch((SQLiteConnection) obj, this.firstArg, this.secondArg);
        }
    }
}
