/*
 * Forwards network-type changes from the observer to one of two bandwidth meter kinds. The meter
 * is held as an untyped object, and a type code tells the two kinds apart.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

public final class BandwidthObserverListener implements NetworkTypeObserver.Listener {
    public final int type;
    /**
     * Must be a DefaultBandwidthMeter when type is 0 and an ExperimentalBandwidthMeter otherwise;
     * a mismatch fails with ClassCastException only later, when the network type changes.
     */
    public final Object meter;

    public BandwidthObserverListener(Object obj, int i) {
        this.type = i;
        this.meter = obj;
    }

    @Override // androidx.media3.common.util.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int i) {
        int i2 = this.type;
        Object obj = this.meter;
        switch (i2) {
            case 0:
                DefaultBandwidthMeter.a((DefaultBandwidthMeter) obj, i);
                return;
            default:
                ExperimentalBandwidthMeter.a((ExperimentalBandwidthMeter) obj, i);
                return;
        }
    }
}
