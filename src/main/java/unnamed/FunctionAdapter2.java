/*
 * Wraps three single-argument calls as a Guava Function over one captured target. Kind 0 calls j
 * on a Network with the input, and kind 1 passes a ValueGraph and an EndpointPair to
 * AbstractValueGraph.o. Any other kind has a FragmentedMp4Extractor modify the input Track.
 */
package unnamed;

import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

public final class FunctionAdapter2 implements Function {

    public final int kind;

    public final Object target;

    public FunctionAdapter2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                return ((Network) obj2).j(obj);
            case 1:
                return AbstractValueGraph.o((ValueGraph) obj2, (EndpointPair) obj);
            default:
                return ((FragmentedMp4Extractor) obj2).modifyTrack((Track) obj);
        }
    }
}
