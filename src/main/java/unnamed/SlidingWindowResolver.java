/*
 * Serves two unrelated callbacks with the same two fields. As a bandwidth-sample eviction function
 * it forwards the window length, a Clock and the sample deque. As a future resolver it forwards a
 * Camera2CameraControlImpl, a long and the completer. Which method may be called depends on the
 * constructor used, because the clock field holds a Clock in one case and a camera control in the
 * other.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class SlidingWindowResolver implements CallbackToFutureAdapter.Resolver, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    /**
     * Typed Object because it holds either a Clock or a Camera2CameraControlImpl; each method
     * casts it, so calling the method that doesn't match the constructor throws
     * ClassCastException.
     */
    public final Object clock;
    public final long window;

    public SlidingWindowResolver(long window, Clock clock) {
        this.window = window;
        this.clock = clock;
    }

    @Override
    public boolean shouldEvictSample(Deque deque) {
        // The decision whether to evict rests entirely with
        // SlidingWeightedAverageBandwidthStatistic.a; nothing here reads the deque.
        return SlidingWeightedAverageBandwidthStatistic.a(this.window, (Clock) this.clock, deque);
    }

    /**
     * Here window is just the long passed to Camera2CameraControlImpl.a, not a sliding-window
     * length.
     */
    public SlidingWindowResolver(Camera2CameraControlImpl cameraControl, long window) {
        this.clock = cameraControl;
        this.window = window;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControlImpl.a((Camera2CameraControlImpl) this.clock, this.window, completer);
    }
}
