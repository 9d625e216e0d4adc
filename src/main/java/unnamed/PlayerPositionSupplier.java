/*
 * Position supplier that reads one timing value from the wrapped Player on every call, so the
 * value is live rather than a snapshot. Kind chooses among current, buffered, content and
 * content-buffered position, or total buffered duration.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

public final class PlayerPositionSupplier implements SimpleBasePlayer.PositionSupplier {
	// Fields
	public final int kind;
	public final Player player;
	
	// Constructors
	public PlayerPositionSupplier(androidx.media3.common.Player player, int kind) {
		this.kind = kind;
		this.player = player;
	}
	
	// Methods
	@Override
	public final long get() {
		int kind = this.kind;
		androidx.media3.common.Player player = this.player;
		// Kinds 4 and above fall through to the total buffered duration.
		switch (kind) {
			case 0:
				return player.getCurrentPosition();
			case 1:
				return player.getBufferedPosition();
			case 2:
				return player.getContentPosition();
			case 3:
				return player.getContentBufferedPosition();
			default:
				return player.getTotalBufferedDuration();
		}
	}
}
