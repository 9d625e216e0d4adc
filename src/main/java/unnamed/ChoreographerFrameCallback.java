/*
 * Choreographer frame callback whose doFrame reads HandlerDispatcherKt.a, fetches the main
 * dispatcher, discards both values and then throws.
 */
package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class ChoreographerFrameCallback implements Choreographer.FrameCallback {
   @Override
   public final void doFrame(long frameTimeNanos) {
      int n = HandlerDispatcherKt.a;
      Dispatchers.getMain();
      throw null;
   }
}
