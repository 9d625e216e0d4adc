/*
 * Lets a ListenerSet deliver one player state change to each Player.Listener. The State is
 * captured once, and invoke, called per listener, passes that same state and the listener to a
 * static SimpleBasePlayer method chosen by kind. Kinds 0 through 25 each select a distinct method,
 * and any other value uses the default one, so there are 27 targets in all. All listeners in one
 * delivery round receive the same State reference.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEventDispatcher implements ListenerSet.Event {
    /**
     * Set by the creator to match the change being reported; nothing here checks that kind and
     * state correspond.
     */
    public final int kind;

    /**
     * Final and read-only here, shared by every listener the event reaches.
     */
    public final SimpleBasePlayer.State state;

    public PlayerStateEventDispatcher(SimpleBasePlayer.State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        // Each branch ends in return, so exactly one helper runs per listener. If the set holds an
        // object that is not a Player.Listener, the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                SimpleBasePlayer.J(this.state, (Player.Listener) obj);
                return;
            case 1:
                SimpleBasePlayer.o(this.state, (Player.Listener) obj);
                return;
            case 2:
                SimpleBasePlayer.c(this.state, (Player.Listener) obj);
                return;
            case 3:
                SimpleBasePlayer.X(this.state, (Player.Listener) obj);
                return;
            case 4:
                SimpleBasePlayer.f0(this.state, (Player.Listener) obj);
                return;
            case 5:
                SimpleBasePlayer.R(this.state, (Player.Listener) obj);
                return;
            case 6:
                SimpleBasePlayer.B(this.state, (Player.Listener) obj);
                return;
            case 7:
                SimpleBasePlayer.Y(this.state, (Player.Listener) obj);
                return;
            case 8:
                SimpleBasePlayer.n(this.state, (Player.Listener) obj);
                return;
            case 9:
                SimpleBasePlayer.Z(this.state, (Player.Listener) obj);
                return;
            case 10:
                SimpleBasePlayer.V(this.state, (Player.Listener) obj);
                return;
            case 11:
                SimpleBasePlayer.g0(this.state, (Player.Listener) obj);
                return;
            case 12:
                SimpleBasePlayer.g(this.state, (Player.Listener) obj);
                return;
            case 13:
                SimpleBasePlayer.e0(this.state, (Player.Listener) obj);
                return;
            case 14:
                SimpleBasePlayer.F(this.state, (Player.Listener) obj);
                return;
            case 15:
                SimpleBasePlayer.H(this.state, (Player.Listener) obj);
                return;
            case 16:
                SimpleBasePlayer.h0(this.state, (Player.Listener) obj);
                return;
            case 17:
                SimpleBasePlayer.W(this.state, (Player.Listener) obj);
                return;
            case 18:
                SimpleBasePlayer.G(this.state, (Player.Listener) obj);
                return;
            case 19:
                SimpleBasePlayer.d0(this.state, (Player.Listener) obj);
                return;
            case 20:
                SimpleBasePlayer.i0(this.state, (Player.Listener) obj);
                return;
            case 21:
                SimpleBasePlayer.S(this.state, (Player.Listener) obj);
                return;
            case 22:
                SimpleBasePlayer.k(this.state, (Player.Listener) obj);
                return;
            case 23:
                SimpleBasePlayer.q(this.state, (Player.Listener) obj);
                return;
            case 24:
                SimpleBasePlayer.w(this.state, (Player.Listener) obj);
                return;
            case 25:
                SimpleBasePlayer.P(this.state, (Player.Listener) obj);
                return;
            // Covers kind 26 and also any negative or larger value, so an unexpected kind still
            // notifies the listener through this method instead of doing nothing.
            default:
                SimpleBasePlayer.M(this.state, (Player.Listener) obj);
                return;
        }
    }
}
