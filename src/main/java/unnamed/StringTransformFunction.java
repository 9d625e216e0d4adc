/*
 * Captures one string and applies it to the input in five ways. Three are AppDatabase_TaskDao_Impl
 * calls on a SQLiteConnection, one is a call on an auto-closing SupportSQLiteDatabase, and one
 * merges two strings without any database.
 */
package unnamed;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.weltetra.wslib.task.AppDatabase_TaskDao_Impl;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StringTransformFunction implements Function1 {

    public final int kind;

    /**
     * For kinds 0 to 2 this string is passed to the DAO call, for kind 3 it is passed to m, and
     * for other kinds it is the base text of the merge.
     */
    public final String text;

    public StringTransformFunction(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = this.text;
        switch (this.kind) {
            case 0:
                return AppDatabase_TaskDao_Impl.queryByCode(str, (SQLiteConnection) obj);
            case 1:
                return AppDatabase_TaskDao_Impl.countByCode(str, (SQLiteConnection) obj);
            case 2:
                return AppDatabase_TaskDao_Impl.searchByKeyword(str, (SQLiteConnection) obj);
            case 3:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.m(this.text, (SupportSQLiteDatabase) obj);
            default:
                // If StringsKt.q returns true for the input, the result is the longer of the input
                // and the text, and the input wins a tie. Otherwise the input is appended to the
                // text. Example with q true: text "abc" and input "xy" give "abc", because 2 < 3.
                // Example with q false: text "ab" and input "c" give "abc".
                String it = (String) obj;
                if (StringsKt.q(it)) {
                    if (it.length() >= this.text.length()) {
                        str = it;
                    }
                } else {
                    str = str.concat(it);
                }
                return str;
        }
    }
}
