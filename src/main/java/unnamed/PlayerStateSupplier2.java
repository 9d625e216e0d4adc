/*
 * Defers a computation on a SimpleBasePlayer.State behind Guava's Supplier. The opcode fixed at
 * construction picks one static SimpleBasePlayer method, and get returns what that method returns
 * for the stored state and extra object. Most cases pair the state with an output or setting, such
 * as a size, surface holder, surface view, metadata, playback parameters, audio attributes or
 * track-selection parameters. Opcode 5 instead pairs it with the player itself, which is passed
 * first.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Size;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier2 implements Supplier {
    public final int opcode;
    public final SimpleBasePlayer.State state;
    public final Object argument;

    /**
     * Shortcut for opcode 5: argument holds the player rather than a setting.
     */
    public PlayerStateSupplier2(final SimpleBasePlayer player, final SimpleBasePlayer.State state) {
        this.opcode = 5;
        this.argument = player;
        this.state = state;
    }

    public PlayerStateSupplier2(final SimpleBasePlayer.State state, final Object argument, final int opcode) {
        this.opcode = opcode;
        this.state = state;
        this.argument = argument;
    }

    /**
     * Nothing is cached, so each get call runs the static method again with the same state and
     * argument.
     */
    @Override
    public final Object get() {
        // Cases appear out of numeric order, but each one returns. Any opcode outside 0 to 6 falls
        // to the default and expects TrackSelectionParameters.
        switch (this.opcode) {
            case 0: {
                // Size here is media3's util.Size, so an android.util.Size in argument fails the
                // cast.
                final Size videoSize = (Size) this.argument;
                final SimpleBasePlayer.State stateState = this.state;
                return SimpleBasePlayer.j(stateState, videoSize);
            }
            case 2: {
                final SurfaceHolder listener = (SurfaceHolder) this.argument;
                final SimpleBasePlayer.State setOutputState = this.state;
                return SimpleBasePlayer.E(setOutputState, listener);
            }
            case 3: {
                final SurfaceView listener2 = (SurfaceView) this.argument;
                final SimpleBasePlayer.State setOutputState2 = this.state;
                return SimpleBasePlayer.b(setOutputState2, listener2);
            }
            case 5: {
                final SimpleBasePlayer simpleBasePlayer = (SimpleBasePlayer) this.argument;
                final SimpleBasePlayer.State state = this.state;
                return SimpleBasePlayer.T(simpleBasePlayer, state);
            }
            case 1: {
                final MediaMetadata mediaMetadata = (MediaMetadata) this.argument;
                final SimpleBasePlayer.State setOutputState3 = this.state;
                return SimpleBasePlayer.r(setOutputState3, mediaMetadata);
            }
            case 6: {
                final PlaybackParameters playbackParameters = (PlaybackParameters) this.argument;
                final SimpleBasePlayer.State volume = this.state;
                return SimpleBasePlayer.z(volume, playbackParameters);
            }
            case 4: {
                final AudioAttributes audioAttributes = (AudioAttributes) this.argument;
                final SimpleBasePlayer.State videoOutput = this.state;
                return SimpleBasePlayer.x(videoOutput, audioAttributes);
            }
            default: {
                final TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) this.argument;
                final SimpleBasePlayer.State state2 = this.state;
                return SimpleBasePlayer.N(state2, trackSelectionParameters);
            }
        }
    }
}
