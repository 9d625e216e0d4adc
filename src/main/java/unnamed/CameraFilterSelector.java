/*
 * Filters a list of camera infos through one of two static CameraFilters helpers, chosen by the
 * kind fixed at construction.
 */
package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;

import java.util.List;

public final class CameraFilterSelector implements CameraFilter {
    public final int kind;

    public CameraFilterSelector(int i) {
        kind = i;
    }

    @Override
    public final List filter(List list) {
        // Kind 0 picks a, and any other value picks b.
        switch (this.kind) {
            case 0:
                return CameraFilters.a(list);
            default:
                return CameraFilters.b(list);
        }
    }
}
