/*
 * A Runnable that captures a renderer event dispatcher, a string and two longs. It forwards all
 * four to a static method on either the audio or the video EventDispatcher. The string and the
 * longs go in the same order to both, so one class serves both dispatchers.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class RendererEventRunnable implements Runnable {
   // 0 dispatches to the audio renderer, anything else to the video renderer
   public final int kind;
   public final Object target;
   public final String text;
   public final long startValue;
   public final long endValue;


   /**
    * The dispatcher is taken as Object. If its type does not match the kind, nothing fails here;
    * run() later throws ClassCastException.
    */
   public RendererEventRunnable(Object eventDispatcher, String str, long j, long j2, int i) {
      this.kind = i;
      this.target = eventDispatcher;
      this.text = str;
      this.startValue = j;
      this.endValue = j2;
   }

   @Override
   public final void run() {
      int i = this.kind;
      Object eventDispatcher = this.target;
      switch (i) {
         case 0: {
            eventDispatcher = (AudioRendererEventListener.EventDispatcher)eventDispatcher;
            long startValue = this.startValue;
            long endValue = this.endValue;
            AudioRendererEventListener.EventDispatcher.m((AudioRendererEventListener.EventDispatcher) eventDispatcher, this.text, startValue, endValue);
            return;
         }
         default: {
            eventDispatcher = (VideoRendererEventListener.EventDispatcher)eventDispatcher;
            long startValue = this.startValue;
            long endValue = this.endValue;
            VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) eventDispatcher, this.text, startValue, endValue);
         }
      }
   }
}
