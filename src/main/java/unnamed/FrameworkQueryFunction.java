/*
 * Four-argument function serving two separate callers through one type code. Code 0 treats the
 * stored target as a support query and passes it, together with the database, cursor driver,
 * string and framework query, to the framework database helper. Any other code treats the target
 * as the login fragment and passes it a string and three Boolean flags.
 */
package unnamed;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.weltetra.dreamface.ui.LoginFrag;

import kotlin.jvm.functions.Function4;

public final class FrameworkQueryFunction implements Function4 {
    public final int type;
    /**
     * Its runtime type must match the type code, or the cast throws ClassCastException when the
     * function is invoked.
     */
    public final Object target;

    public FrameworkQueryFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.type;
        Object obj5 = this.target;
        switch (i) {
            case 0:
                return FrameworkSQLiteDatabase.h((SupportSQLiteQuery) obj5, (SQLiteDatabase) obj, (SQLiteCursorDriver) obj2, (String) obj3, (SQLiteQuery) obj4);
            default:
                return LoginFrag.onLoginTypeChanged((LoginFrag) obj5, (String) obj, (Boolean) obj2, (Boolean) obj3, (Boolean) obj4);
        }
    }
}
