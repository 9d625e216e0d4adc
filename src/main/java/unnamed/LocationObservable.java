/*
 * Observable source that, on each subscription, passes its fixed latitude, longitude and result
 * limit, along with the subscriber's emitter, to LocationUtils.emitCoordinateAddresses.
 */
package unnamed;

import com.weltetra.wslib.LocationUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.IOException;

public final class LocationObservable implements ObservableOnSubscribe {
    public final double latitude;
    public final double longitude;
    public final int maxResults;

    public LocationObservable(int maxResults, double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.maxResults = maxResults;
    }

    @Override
    public final void a(ObservableEmitter observableEmitter) throws IOException {
        double longitude = this.longitude;
        int maxResults = this.maxResults;
        LocationUtils.emitCoordinateAddresses(this.latitude, longitude, maxResults, observableEmitter);
    }
}
