/*
 * java.util.function.Consumer that, depending on id, either adds each value to a Collection or
 * passes it, cast to Location, to an androidx Consumer.
 */
package unnamed;

import android.location.Location;

import java.util.Collection;
import java.util.function.Consumer;

public final class ValueConsumer implements Consumer {
    public final int id;
    public final Object delegate;

    public ValueConsumer(Object delegate, int id) {
        this.id = id;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ((Collection) this.delegate).add(obj);
                return;
            default:
                ((androidx.core.util.Consumer) this.delegate).accept((Location) obj);
                return;
        }
    }
}
