/*
 * Supplier bound to one EPlayer: type 0 returns whatever the player's create-player helper builds,
 * and any other type returns the result of its create-handler helper.
 */
package unnamed;

import com.weltetra.wslib.exo.EPlayer;

import kotlin.jvm.functions.Function0;

public final class EPlayerGetter implements Function0 {
    public final int type;
    public final EPlayer player;

    public EPlayerGetter(int i, EPlayer ePlayer) {
        this.type = i;
        this.player = ePlayer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        EPlayer ePlayer = this.player;
        switch (i) {
            case 0:
                return EPlayer.createPlayer(ePlayer);
            default:
                return EPlayer.createHandler(ePlayer);
        }
    }
}
