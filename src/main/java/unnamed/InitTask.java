/*
 * Turns one of five static Context calls into a Runnable, with the selector choosing which: two
 * AppCompatDelegate methods, two ProfileInstallerInitializer methods, and an.b.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.unicom.online.account.kernel.an;

public final class InitTask implements Runnable {
   // selects which initialization step run() performs
   public final int kind;
   public final Context context;

   public InitTask(Context context, int i) {
      this.kind = i;
      this.context = context;
   }

   @Override
   public final void run() {
      int i = this.kind;
      Context context = this.context;
      // The stored Context is passed as is. Kinds 4 and above, and negative kinds, all reach an.b.
      switch (i) {
         case 0:
            AppCompatDelegate.a(context);
            return;
         case 1:
            AppCompatDelegate.b(context);
            return;
         case 2:
            ProfileInstallerInitializer.b(context);
            return;
         case 3:
            ProfileInstallerInitializer.a(context);
            return;
         default:
            an.b(context);
            return;
      }
   }
}
