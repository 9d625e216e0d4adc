package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.weltetra.wslib.task.AppDatabase_TaskDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * Function1 over an SQLiteConnection that passes the captured values to one of two
 * AppDatabase_TaskDao_Impl static methods, chosen by kind, and returns its int result.
 */
public final class TaskDaoQuery implements Function1 {
    public final int kind;
    public final int taskId;
    public final String title;
    public final long startTime;
    public final long endTime;

    public TaskDaoQuery(int taskId, String title, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.taskId = taskId;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object connection) {
        // The cast throws ClassCastException if invoke gets anything other than an
        // SQLiteConnection.
        SQLiteConnection sqLiteConnection = (SQLiteConnection) connection;
        // Kind 0 calls updateOutputPath2 and any other kind calls updateTaskStatus. Both receive
        // the same captured values plus the connection supplied at invoke time.
        if (kind != 0) {
            return AppDatabase_TaskDao_Impl.updateTaskStatus(taskId, title, startTime, endTime, sqLiteConnection);
        }
        return AppDatabase_TaskDao_Impl.updateOutputPath2(taskId, title, startTime, endTime, sqLiteConnection);
    }
}
