/*
 * Function0 that, when invoked, returns what one of three VideoFrag static providers yields for
 * the stored fragment. Kind 0 uses providePrimary, kind 1 uses provideSecondary, and any other
 * value uses provideTertiary.
 */
package unnamed;

import com.weltetra.dreamface.ui.VideoFrag;

import kotlin.jvm.functions.Function0;

public final class VideoFragSupplier implements Function0 {
   public final int kind;
   public final VideoFrag fragment;

   public VideoFragSupplier(VideoFrag frag, int kind) {
      this.kind = kind;
      this.fragment = frag;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return VideoFrag.providePrimary(this.fragment);
         case 1:
            return VideoFrag.provideSecondary(this.fragment);
         default:
            return VideoFrag.provideTertiary(this.fragment);
      }
   }
}
