/*
 * Serves two unrelated callbacks from one holder of an object and two ints. As a ListenerSet.Event
 * it forwards an analytics event to DefaultAnalyticsCollector, and as an insets listener it
 * delegates to SearchView. Which role works depends on what payload holds.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.material.search.SearchView;

public final class EventDispatchAdapter implements ListenerSet.Event, OnApplyWindowInsetsListener {
    /**
     * Payload must be an AnalyticsListener.EventTime when the object is used as a
     * ListenerSet.Event, and a ViewGroup.MarginLayoutParams when it is used as an insets listener.
     * Using it in the other role throws ClassCastException.
     */
    public final Object payload;
    public final int firstValue;
    public final int secondValue;

    public EventDispatchAdapter(int firstValue, int secondValue, Object payload) {
        this.payload = payload;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.payload;

        int secondValue = this.secondValue;
        AnalyticsListener listener = (AnalyticsListener) obj;
        // The argument is the listener being notified; it gets the same event time and both ints
        // each time.
        DefaultAnalyticsCollector.P(eventTime, this.firstValue, secondValue, listener);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The insets are returned as the SearchView helper computes them; this method does not
        // change them.
        return SearchView.b((ViewGroup.MarginLayoutParams) this.payload, this.firstValue, this.secondValue, view, windowInsets);
    }
}
