/*
 * BiConsumer that adds its second argument to the Guava builder given as its first. Kind 0 adds to
 * an ImmutableSet.Builder, kind 1 to an ImmutableRangeSet.Builder, and any other kind to an
 * ImmutableList.Builder.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class BuilderAccumulator implements BiConsumer {
    public final int kind;

    public BuilderAccumulator(int kind2) {
        this.kind = kind2;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((ImmutableSet.Builder) obj).add(obj2);
                return;
            case 1:
                ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder) obj;
                Range range = (Range) obj2;
                // isEmpty() ^ true is just the negation of isEmpty. It is passed with the message
                // and with the range as the message's format argument.
                Preconditions.e("range must not be empty, but was %s", range.isEmpty() ^ true, range);
                builder.a.add(range);
                return;
            default:
                ((ImmutableList.Builder) obj).add(obj2);
                return;
        }
    }
}
