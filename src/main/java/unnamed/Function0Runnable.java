/*
 * Adapts a Kotlin Function0 to Runnable. The function goes to ViewKt.a when kind is 0, and to
 * WStandardKt$blockSensitive$2.onFailureCallback for any other kind.
 */
package unnamed;

import androidx.core.view.ViewKt;

import com.weltetra.wslib.WStandardKt$blockSensitive$2;

import kotlin.jvm.functions.Function0;

public final class Function0Runnable implements Runnable {
   // selects which wrapper run() dispatches to
   public final int kind;
   public final Function0 function;

   public Function0Runnable(Function0 function0, int i) {
      this.kind = i;
      this.function = function0;
   }

   @Override
   public final void run() {
      int i = this.kind;
      Function0 function0 = this.function;
      // The function is not invoked here; whether and when it runs is up to the receiving static
      // method.
      switch (i) {
         case 0:
            ViewKt.a(function0);
            return;
         default:
            WStandardKt$blockSensitive$2.onFailureCallback(function0);
      }
   }
}
