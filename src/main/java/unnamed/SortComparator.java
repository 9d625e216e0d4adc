/*
 * A single Comparator class whose id, fixed at construction, selects which of nine orderings
 * compare applies. Each branch casts both arguments to its element type and delegates to a static
 * helper on the class that owns that type. The last branch is the exception and compares Doubles
 * directly.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;
import androidx.constraintlayout.core.utils.GridCore;
import androidx.media3.common.Format;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int id;

    public SortComparator(int i) {
        this.id = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Both arguments must match the branch's type. For example, id 1 compares two Integer
        // objects, id 2 two Strings and id 3 two CacheSpans; a mismatch throws ClassCastException.
        switch (this.id) {
            case 0:
                return BaseTrackSelection.a((Format) first, (Format) second);
            case 1:
                return DefaultTrackSelector.e((Integer) first, (Integer) second);
            case 2:
                return GridCore.a((String) first, (String) second);
            case 3:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) first, (CacheSpan) second);
            case 4:
                return OptionsBundle.a((Config.Option) first, (Config.Option) second);
            case 5:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) first, (SlowMotionData.Segment) second);
            case 6:
                return SortUtils.b((LocalMedia) first, (LocalMedia) second);
            case 7:
                return SortUtils.a((LocalMediaFolder) first, (LocalMediaFolder) second);
            default:
                // Any unlisted id, such as 8, uses Double.compareTo. This gives ascending numeric
                // order, with NaN after every other value and -0.0 before 0.0. A null argument
                // throws NullPointerException.
                return ((Double) first).compareTo((Double) second);
        }
    }
}
