/*
 * ListenerSet event with two shapes, fixed by which constructor is used. The EventTime/MediaItem
 * constructor sets kind 0 and dispatches to DefaultAnalyticsCollector.m0 with an
 * AnalyticsListener. The two-PositionInfo constructor sets kind 1 and dispatches to
 * SimpleBasePlayer.D with a Player.Listener. The two payload objects are stored untyped and cast
 * back in invoke.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PositionChangeEvent
implements ListenerSet.Event {
    /**
     * Set only by the constructors, so it is always 0 or 1, and the payload casts in invoke always
     * match the types that were stored.
     */
    public final int kind;
    
    public final int index;
    public final Object first;
    public final Object second;

    public PositionChangeEvent(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
        this.kind = 0;
        this.first = eventTime;
        this.second = mediaItem;
        this.index = reason;
    }

    public PositionChangeEvent(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int reason) {
        this.kind = 1;
        this.index = reason;
        this.first = positionInfo;
        this.second = positionInfo2;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.kind) {
            case 0: {
                Object object4 = this.first;
                Object object5 = this.second;
                int n = this.index;
                DefaultAnalyticsCollector.m0((AnalyticsListener.EventTime)object4, (MediaItem)object5, n, (AnalyticsListener)object);
                return;
            }
            default: {
                Object object2 = this.first;
                Object object3 = this.second;
                int n = this.index;
                // The int comes first in this call, unlike the kind 0 branch, where it follows the
                // two objects.
                SimpleBasePlayer.D(n, (Player.PositionInfo)object2, (Player.PositionInfo)object3, (Player.Listener)object);
            }
        }
    }
}
