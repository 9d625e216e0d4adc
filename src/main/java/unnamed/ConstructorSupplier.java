/*
 * A Gson ObjectConstructor that keeps the target Type. On each construct() call it delegates to
 * one of two ConstructorConstructor static factories, chosen by the selector.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class ConstructorSupplier implements ObjectConstructor {
   // selects which constructor strategy construct() uses
   public final int easingType;
   public final Type type;

   public ConstructorSupplier(int i, Type type) {
      this.easingType = i;
      this.type = type;
   }

   @Override
   public final Object construct() {
      // Only 0 chooses m; any other value uses f.
      switch (this.easingType) {
         case 0:
            return ConstructorConstructor.m(this.type);
         default:
            return ConstructorConstructor.f(this.type);
      }
   }
}
