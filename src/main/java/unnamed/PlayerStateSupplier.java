/*
 * Defers a SimpleBasePlayer state computation: when get is called, the stored State and boolean go
 * to one of four static SimpleBasePlayer helpers chosen by kind.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;
    public final boolean flag;

    /**
     * Kind is the final argument, after the State and the boolean.
     */
    public PlayerStateSupplier(SimpleBasePlayer.State state, boolean z, int i) {
        kind = i;
        this.state = state;
        flag = z;
    }

    @Override
    public final Object get() {
        // Kinds 0, 1 and 2 pick c0, b0 and m0, and any other value picks l0.
        switch (kind) {
            case 0:
                return SimpleBasePlayer.c0(state, flag);
            case 1:
                return SimpleBasePlayer.b0(state, flag);
            case 2:
                return SimpleBasePlayer.m0(state, flag);
            default:
                return SimpleBasePlayer.l0(state, flag);
        }
    }
}
