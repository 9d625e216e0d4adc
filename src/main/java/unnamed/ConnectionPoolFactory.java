/*
 * Acts as a no-argument Kotlin function that passes a stored SQLite driver and file name to one of
 * three static ConnectionPoolImpl methods, chosen by mode. Driver and name are fixed at
 * construction and reused on every invoke.
 */
package unnamed;

import androidx.room.coroutines.ConnectionPoolImpl;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

public final class ConnectionPoolFactory implements Function0 {
    public final int mode;
    public final SQLiteDriver driver;
    public final String fileName;

    public ConnectionPoolFactory(SQLiteDriver sQLiteDriver, String str, int i) {
        this.mode = i;
        this.driver = sQLiteDriver;
        this.fileName = str;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        String str = this.fileName;
        SQLiteDriver sQLiteDriver = this.driver;
        // Mode 0 calls c, mode 1 calls d, and any other value, such as 2 or -1, calls e.
        switch (mode) {
            case 0:
                return ConnectionPoolImpl.c(sQLiteDriver, str);
            case 1:
                return ConnectionPoolImpl.d(sQLiteDriver, str);
            default:
                return ConnectionPoolImpl.e(sQLiteDriver, str);
        }
    }
}
