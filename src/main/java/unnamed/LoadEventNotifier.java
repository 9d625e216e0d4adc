/*
 * A ListenerSet event that holds one load's event time, LoadEventInfo and MediaLoadData. When the
 * set invokes it for each AnalyticsListener, it forwards all three plus that listener to one of
 * two DefaultAnalyticsCollector static helpers chosen by kind. Because the fields are final, the
 * same instance can be invoked for every listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadEventNotifier implements ListenerSet.Event {
	// Fields
	public final int kind;
	public final AnalyticsListener.EventTime time;
	public final LoadEventInfo info;
	public final MediaLoadData data;
	
	// Constructors
	public LoadEventNotifier(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
		this.kind = kind;
		this.time = eventTime;
		this.info = loadEventInfo;
		this.data = mediaLoadData;
	}
	
	// Methods
	@Override
	public final void invoke(Object object) {
		AnalyticsListener analyticsListener;
		int kind = this.kind;
		// Both branches cast the listener the same way and differ only in the helper: kind 0 goes
		// to t, and every other kind to Z.
		switch (kind) {
			case 0: {
				analyticsListener = (AnalyticsListener) object;
				LoadEventInfo info = this.info;
				MediaLoadData mediaLoadData = this.data;
				DefaultAnalyticsCollector.t(this.time, info, mediaLoadData, analyticsListener);
				break;
			}
			default: {
				analyticsListener = (AnalyticsListener) object;
				LoadEventInfo info = this.info;
				MediaLoadData mediaLoadData = this.data;
				DefaultAnalyticsCollector.Z(this.time, info, mediaLoadData, analyticsListener);
				break;
			}
		}
	}
}
