/*
 * A Guava Function whose single int kind picks one Bundle conversion for media3 track types. Kinds
 * that match no case instead build a TreeBasedTable from a Map.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;

import com.google.common.base.Function;
import com.google.common.collect.TreeBasedTable;

import java.util.Map;

public final class BundleConversionFunction
implements Function {
    public final int kind;

    public BundleConversionFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object apply(Object object) {
        // Kind 0 turns a Bundle into a TrackGroup. Kinds 1 and 2 write and read a
        // TrackSelectionOverride, and 3 and 4 do the same for a Tracks.Group. The input must match
        // the cast its kind uses.
        switch (this.kind) {
            default: {
                return TreeBasedTable.r((Map)object);
            }
            case 1: {
                return ((TrackSelectionOverride)object).toBundle();
            }
            case 2: {
                return TrackSelectionOverride.fromBundle((Bundle)object);
            }
            case 3: {
                return ((Tracks.Group)object).toBundle();
            }
            case 4: {
                return Tracks.Group.fromBundle((Bundle)object);
            }
            case 0: 
        }
        return TrackGroup.fromBundle((Bundle)object);
    }
}
