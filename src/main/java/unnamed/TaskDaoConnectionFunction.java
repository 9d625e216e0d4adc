/*
 * Function1 that binds one int to a database operation chosen by id. Ids 0 to 3 run
 * AppDatabase_TaskDao_Impl methods on a SQLiteConnection. Ids 4 to 6 call
 * AutoClosingSupportSQLiteDatabase helpers on a SupportSQLiteDatabase. Any other id throws. The
 * type the argument must have therefore depends on id.
 */
package unnamed;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.weltetra.wslib.task.AppDatabase_TaskDao_Impl;

import kotlin.jvm.functions.Function1;

public final class TaskDaoConnectionFunction implements Function1 {
    /**
     * Used as the status for the DAO branches, as the first argument to the auto-closing helpers,
     * and as the index shown in the exception message.
     */
    public final int status;
    public final int id;

    public TaskDaoConnectionFunction(int status, int id) {
        this.id = id;
        this.status = status;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // Each DAO branch casts the argument to SQLiteConnection, so passing a
                // SupportSQLiteDatabase here throws ClassCastException.
                return AppDatabase_TaskDao_Impl.countByStatus(this.status, (SQLiteConnection) obj);
            case 1:
                return AppDatabase_TaskDao_Impl.queryByStatus(this.status, (SQLiteConnection) obj);
            case 2:
                return AppDatabase_TaskDao_Impl.queryProcessingTasks(this.status, (SQLiteConnection) obj);
            case 3:
                return AppDatabase_TaskDao_Impl.executeDeleteByStatus(this.status, (SQLiteConnection) obj);
            case 4:
                // Ids 4 to 6 need a SupportSQLiteDatabase instead; the int is passed first,
                // unchanged.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.i(this.status, (SupportSQLiteDatabase) obj);
            case 5:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(this.status, (SupportSQLiteDatabase) obj);
            case 6:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.l(this.status, (SupportSQLiteDatabase) obj);
            // The default first unboxes the argument, so a null argument throws
            // NullPointerException and a non-Integer throws ClassCastException before the message
            // is built.
            default:
                ((Integer) obj).intValue();
                // Otherwise it always throws, reporting status rather than the argument, for
                // example status 7 gives "Collection doesn't contain element at index 7.".
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.status + '.');
        }
    }
}
