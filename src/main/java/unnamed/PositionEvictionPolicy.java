/*
 * Holds one long and serves two media3 callbacks from it. As a position supplier it passes the
 * value to SimpleBasePlayer.PositionSupplier.a. As a sample-eviction rule it passes the value and
 * the sample deque to SlidingWeightedAverageBandwidthStatistic.b.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class PositionEvictionPolicy implements SimpleBasePlayer.PositionSupplier, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
   public final long position;

   public PositionEvictionPolicy(long position) {
      this.position = position;
   }

   @Override
   public long get() {
      return SimpleBasePlayer.PositionSupplier.a(this.position);
   }

   @Override
   public boolean shouldEvictSample(Deque deque) {
      return SlidingWeightedAverageBandwidthStatistic.b(this.position, deque);
   }
}
