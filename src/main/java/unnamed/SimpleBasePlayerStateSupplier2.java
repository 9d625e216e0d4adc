/*
 * Supplier that applies one of three SimpleBasePlayer static methods to a stored player State and
 * an int index. Kind 0 uses Q, kind 1 uses K, and any other value uses A. get always passes the
 * State object that was given to the constructor.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class SimpleBasePlayerStateSupplier2
implements Supplier {
    public final int kind;
    
    public final SimpleBasePlayer.State state;
    
    public final int index;

    /**
     * The second argument becomes index and the third becomes kind.
     */
    public SimpleBasePlayerStateSupplier2(SimpleBasePlayer.State state, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.index = i;
    }

    @Override
    public final Object get() {
        return switch (this.kind) {
            case 0 -> {
                yield SimpleBasePlayer.Q(this.state, this.index);
            }
            case 1 -> {
                yield SimpleBasePlayer.K(this.state, this.index);
            }
            default -> {
                yield SimpleBasePlayer.A(this.state, this.index);
            }
        };
    }
}
