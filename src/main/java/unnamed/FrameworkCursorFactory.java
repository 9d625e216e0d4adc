/*
 * Supplies cursors to SQLiteDatabase queries by passing the framework's arguments, plus one
 * captured query object, to one of two FrameworkSQLiteDatabase helpers. The kind code decides the
 * helper and the expected type of the captured object.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {

    public final int kind;

    /**
     * This is a SupportSQLiteQuery when kind is 0, and a FrameworkQueryFunction otherwise.
     */
    public final Object query;

    public FrameworkCursorFactory(Object obj, int i) {
        this.kind = i;
        this.query = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        Cursor cursor;
        int i = this.kind;
        Object obj = this.query;
        switch (i) {
            case 0:
                cursor = FrameworkSQLiteDatabase.d((SupportSQLiteQuery) obj, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
                break;
            default:
                cursor = FrameworkSQLiteDatabase.c((FrameworkQueryFunction) obj, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
                break;
        }
        return cursor;
    }
}
