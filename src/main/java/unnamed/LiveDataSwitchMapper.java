/*
 * A Kotlin Function1 bound to a MediatorLiveData. Each invoke passes that mediator and the
 * incoming value to a switchMap helper in Transformations, chosen by kind, and returns that
 * helper's result.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.Transformations$switchMap$2;

import kotlin.jvm.functions.Function1;

public final class LiveDataSwitchMapper implements Function1 {
   // selects which transformation invoke() dispatches to
   public final int kind;
   public final MediatorLiveData data;

   public LiveDataSwitchMapper(MediatorLiveData mediatorLiveData, int i) {
      this.kind = i;
      this.data = mediatorLiveData;
   }

   @Override
   public final Object invoke(Object obj) {
      int i = this.kind;
      MediatorLiveData mediatorLiveData = this.data;
      // Only 0 selects Transformations.e; all other kinds use Transformations$switchMap$2.a.
      switch (i) {
         case 0:
            return Transformations.e(mediatorLiveData, obj);
         default:
            return Transformations$switchMap$2.a(mediatorLiveData, obj);
      }
   }
}
