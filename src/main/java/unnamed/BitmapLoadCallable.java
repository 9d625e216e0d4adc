/*
 * Wraps one DataSourceBitmapLoader call in a Callable so that an executor can run it later. The
 * kind code, fixed at construction, decides whether the captured source is a byte array or a Uri.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSourceBitmapLoader;

import java.util.concurrent.Callable;

public final class BitmapLoadCallable implements Callable {

    /**
     * Kind 0 means the source must be a byte[]; any other value means it must be a Uri.
     */
    public final int kind;

    public final Object source;
    public final DataSourceBitmapLoader loader;

    public BitmapLoadCallable(DataSourceBitmapLoader dataSourceBitmapLoader, Object obj, int i) {
        this.kind = i;
        this.loader = dataSourceBitmapLoader;
        this.source = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        Object obj = this.source;
        DataSourceBitmapLoader dataSourceBitmapLoader = this.loader;
        switch (i) {
            case 0:
                // A kind that does not match the source's runtime type throws ClassCastException
                // only when call runs, not at construction.
                return DataSourceBitmapLoader.a(dataSourceBitmapLoader, (byte[]) obj);
            default:
                return DataSourceBitmapLoader.c(dataSourceBitmapLoader, (Uri) obj);
        }
    }
}
