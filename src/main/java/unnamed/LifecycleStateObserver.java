/*
 * A LifecycleEventObserver that stores two objects. On every lifecycle event it forwards them,
 * together with the owner and the event, to one of five static handlers: two on Bus.StickyLiveData
 * and one each on ComponentActivity, LifecycleController and MenuHostHelper. This class filters no
 * events itself; the handler decides which ones matter.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.weltetra.wslib.Bus;

import kotlinx.coroutines.Job;

public final class LifecycleStateObserver implements LifecycleEventObserver {
   // selects which lifecycle handler onStateChanged() dispatches to
   public final int kind;
   public final Object first;
   public final Object second;

   public LifecycleStateObserver(int i, Object obj, Object obj2) {
      this.kind = i;
      this.first = obj;
      this.second = obj2;
   }

   @Override
   public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
      int i = this.kind;
      // first always goes into each handler's first parameter and second into its second. If they
      // are swapped at construction, the first event raises ClassCastException.
      Object obj = this.second;
      Object obj2 = this.first;
      switch (i) {
         case 0:
            Bus.StickyLiveData.removeOwnerOnDestroy((Bus.StickyLiveData)obj2, (LifecycleOwner)obj, lifecycleOwner, event);
            return;
         case 1:
            Bus.StickyLiveData.unregisterObserverOnDestroy((Bus.StickyLiveData)obj2, (Bus.StickyObserver)obj, lifecycleOwner, event);
            return;
         case 2:
            ComponentActivity.h((OnBackPressedDispatcher)obj2, (ComponentActivity)obj, lifecycleOwner, event);
            return;
         case 3:
            LifecycleController.a((LifecycleController)obj2, (Job)obj, lifecycleOwner, event);
            return;
         default:
            MenuHostHelper.b((MenuHostHelper)obj2, (MenuProvider)obj, lifecycleOwner, event);
      }
   }
}
