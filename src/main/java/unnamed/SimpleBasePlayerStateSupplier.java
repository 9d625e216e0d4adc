/*
 * Defers one of ten SimpleBasePlayer static computations on a captured State until a Guava
 * Supplier's get is called. The State and the kind are fixed together in the constructor, so every
 * get runs the same computation on the same State reference.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class SimpleBasePlayerStateSupplier implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;

    public SimpleBasePlayerStateSupplier(SimpleBasePlayer.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int kind = this.kind;
        SimpleBasePlayer.State state = this.state;
        // Kinds 0 to 8 each map to one method; any other value falls through to i.
        switch (kind) {
            case 0:
                return SimpleBasePlayer.s(state);
            case 1:
                return SimpleBasePlayer.f(state);
            case 2:
                return SimpleBasePlayer.k0(state);
            case 3:
                return SimpleBasePlayer.j0(state);
            case 4:
                return SimpleBasePlayer.U(state);
            case 5:
                return SimpleBasePlayer.n0(state);
            case 6:
                return SimpleBasePlayer.l(state);
            case 7:
                return SimpleBasePlayer.C(state);
            case 8:
                return SimpleBasePlayer.u(state);
            default:
                return SimpleBasePlayer.i(state);
        }
    }
}
