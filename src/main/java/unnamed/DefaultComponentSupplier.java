/*
 * Guava Supplier whose id decides which media3 component each get call returns.
 */
package unnamed;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;

public final class DefaultComponentSupplier implements Supplier {
    public final int id;

    public DefaultComponentSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return DataSourceBitmapLoader.b();
            case 1:
                return DefaultPlaybackSessionManager.a();
            // Any id other than 0 or 1 comes here. The new expression builds a separate
            // DefaultLoadControl from its no-argument constructor on every call.
            default:
                return new DefaultLoadControl();
        }
    }
}
