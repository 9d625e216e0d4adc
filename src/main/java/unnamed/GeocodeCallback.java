/*
 * Receives Geocoder results and forwards the address list, together with the stored callback, to
 * one of three LocationUtils helpers chosen by kind.
 */
package unnamed;

import android.location.Geocoder;

import com.weltetra.wslib.LocationUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GeocodeCallback implements Geocoder.GeocodeListener {
    /**
     * 0 picks notifyAddressHandler and 1 picks notifyAddressListener. Values above 1 and negative
     * values all take the notifyAddressCallback path.
     */
    public final int kind;
    public final Function1 callback;

    public GeocodeCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onGeocode(List list) {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                LocationUtils.notifyAddressHandler(list, callback);
                return;
            case 1:
                LocationUtils.notifyAddressListener(list, callback);
                return;
            default:
                LocationUtils.notifyAddressCallback(list, callback);
                return;
        }
    }
}
