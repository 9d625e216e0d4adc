/*
 * Holds three ints and a long so that AppDatabase_TaskDao_Impl.cleanupOldTasks can be run later on
 * whatever SQLiteConnection is passed to invoke.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.weltetra.wslib.task.AppDatabase_TaskDao_Impl;

import kotlin.jvm.functions.Function1;

public final class TaskQueryFunction2 implements Function1 {
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final long value;

    public TaskQueryFunction2(int i, int i2, int i3, long j) {
        this.value = j;
        this.firstInt = i;
        this.secondInt = i2;
        this.thirdInt = i3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int thirdInt = this.thirdInt;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // The arguments are reordered: the long goes first, then the three ints in constructor
        // order, then the connection.
        return AppDatabase_TaskDao_Impl.cleanupOldTasks(this.value, this.firstInt, this.secondInt, thirdInt, _connection);
    }
}
