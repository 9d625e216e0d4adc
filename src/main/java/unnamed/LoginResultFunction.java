/*
 * Adapts a four-argument login callback to a one-argument Function1. Kind 0 treats the input as a
 * failed ResponseWrapper, and any other kind treats it as a loaded List. Each hands the callback
 * to a LoginUtils method, whose return value becomes invoke's result.
 */
package unnamed;

import com.weltetra.wslib.LoginUtils;
import com.weltetra.wslib.net.ResponseWrapper;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LoginResultFunction implements Function1 {
   // selects which login callback invoke() dispatches to
   public final int kind;
   public final Function4 function;

   public LoginResultFunction(Function4 function4, int i) {
      this.kind = i;
      this.function = function4;
   }

   @Override
   public final Object invoke(Object obj) {
      int i = this.kind;
      Function4 function4 = this.function;
      switch (i) {
         case 0:
            return LoginUtils.onLoginTypeFailed(function4, (ResponseWrapper)obj);
         default:
            return LoginUtils.onLoginTypesLoaded(function4, (List)obj);
      }
   }
}
