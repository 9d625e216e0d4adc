/*
 * ListenerSet event carrying an event time and MediaLoadData. For each AnalyticsListener the set
 * passes in, it forwards the time, the data and that listener to DefaultAnalyticsCollector.I for
 * kind 0, or to q0 otherwise.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class MediaLoadEvent implements ListenerSet.Event {
	// Fields
	public final int kind;
	public final AnalyticsListener.EventTime time;
	public final MediaLoadData data;
	
	// Constructors
	public MediaLoadEvent(AnalyticsListener.EventTime time, MediaLoadData data, int kind) {
		this.kind = kind;
		this.time = time;
		this.data = data;
	}
	
	// Methods
	@Override
	public final void invoke(Object object) {
		AnalyticsListener listener;
		MediaLoadData data;
		// No LoadEventInfo is held, unlike LoadEventNotifier, so these helpers get only the time,
		// the data and the listener.
		switch (this.kind) {
			case 0:
				listener = (AnalyticsListener) object;
				data = this.data;
				DefaultAnalyticsCollector.I(this.time, data, listener);
				break;
			default:
				listener = (AnalyticsListener) object;
				data = this.data;
				DefaultAnalyticsCollector.q0(this.time, data, listener);
		}
	}
}
