/*
 * Captures one load event's details (LoadEventInfo, MediaLoadData, an IOException and a cancel
 * flag) so they can be sent to listeners later. The same object serves two roles. As a Consumer it
 * passes the details and the received listener to MediaSourceEventListener.EventDispatcher.b. As a
 * ListenerSet.Event it passes them to DefaultAnalyticsCollector.N. Which role works depends on
 * what target holds, since each path casts it to a different type.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class EventListenerWrapper implements ListenerSet.Event, Consumer {
    public final LoadEventInfo loadEventInfo;
    public final IOException error;
    public final MediaLoadData mediaLoadData;
    /**
     * Holds either a MediaSourceEventListener.EventDispatcher, read by accept, or an
     * AnalyticsListener.EventTime, read by invoke. Calling the method that does not match the
     * stored type throws ClassCastException.
     */
    public final Object target;
    public final boolean wasCanceled;

    public EventListenerWrapper(Object target, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.target = target;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        EventListenerWrapper eventListenerWrapper = this;
        // The argument is the listener being notified, and it must be a MediaSourceEventListener
        // for the cast in the call below.
        MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) eventListenerWrapper.target;
        MediaSourceEventListener.EventDispatcher.b(eventDispatcher, eventListenerWrapper.loadEventInfo, eventListenerWrapper.mediaLoadData, eventListenerWrapper.error, eventListenerWrapper.wasCanceled, (MediaSourceEventListener) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        EventListenerWrapper eventListenerWrapper = this;
        // On this path the argument must be an AnalyticsListener, and the stored details are
        // handed over unchanged together with it.
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) eventListenerWrapper.target;
        DefaultAnalyticsCollector.N(eventTime, eventListenerWrapper.loadEventInfo, eventListenerWrapper.mediaLoadData, eventListenerWrapper.error, eventListenerWrapper.wasCanceled, (AnalyticsListener) obj);
    }
}
