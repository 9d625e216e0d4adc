/*
 * Permission callback that carries a picture-selector listener and the requested permission names.
 * On onResult it forwards both, together with the granted and denied lists, to a PhotoSelector
 * companion class. Kind 0 goes to PhotoSelector$crop$4, kind 1 to PhotoSelector$forResult$3, and
 * any other value to PhotoSelector$vod$3.
 */
package unnamed;

import com.weltetra.wslib.PhotoSelector$crop$4;
import com.weltetra.wslib.PhotoSelector$forResult$3;
import com.weltetra.wslib.PhotoSelector$vod$3;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

import java.util.List;

public final class PermissionResultListener implements OnPermissionCallback {
   public final int kind;
   public final OnRequestPermissionListener listener;
   public final String[] permissions;

   public PermissionResultListener(OnRequestPermissionListener listener, String[] permissions, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.permissions = permissions;
   }

   @Override
   public final void onResult(List allGranted, List deniedList) {
      switch (this.kind) {
         case 0:
            PhotoSelector$crop$4.onPermissionResult(this.listener, this.permissions, allGranted, deniedList);
            return;
         case 1:
            PhotoSelector$forResult$3.onPermissionResult(this.listener, this.permissions, allGranted, deniedList);
            return;
         default:
            PhotoSelector$vod$3.onPermissionResult(this.listener, this.permissions, allGranted, deniedList);
            return;
      }
   }
}
