package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;

import java.util.function.Supplier;

/**
 * Supplier that returns a new object chosen by kind: a guava ImmutableSet, ImmutableRangeSet or
 * ImmutableList builder, or the Utf8Old value.
 */
public final class CollectionFactory implements Supplier {
    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Case 1 builds a new ImmutableRangeSet.Builder on every get call. Values other than 0, 1
        // and 2 fall to Utf8Old.a.
        switch (kind) {
            case 0:
                return ImmutableSet.i();
            case 1:
                ImmutableRangeSet immutableRangeSet = ImmutableRangeSet.b;
                return new ImmutableRangeSet.Builder();
            case 2:
                return ImmutableList.j();
            default:
                return Utf8Old.a();
        }
    }
}
