/*
 * A click listener bound to a PictureDynamicFrag.UploadAudioHelper. Kind 0 sends clicks to
 * onUploadClick and any other kind to onUploadBgClick; each receives the helper and the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.PictureDynamicFrag;

public final class UploadClickHandler implements View.OnClickListener {
   // selects which click handler onClick() dispatches to
   public final int kind;
   public final PictureDynamicFrag.UploadAudioHelper helper;

   public UploadClickHandler(PictureDynamicFrag.UploadAudioHelper uploadAudioHelper, int i) {
      this.kind = i;
      this.helper = uploadAudioHelper;
   }

   @Override
   public final void onClick(View view) {
      int i = this.kind;
      PictureDynamicFrag.UploadAudioHelper uploadAudioHelper = this.helper;
      // Both targets are static, so the helper is passed explicitly as their first argument.
      switch (i) {
         case 0:
            PictureDynamicFrag.UploadAudioHelper.onUploadClick(uploadAudioHelper, view);
            return;
         default:
            PictureDynamicFrag.UploadAudioHelper.onUploadBgClick(uploadAudioHelper, view);
            return;
      }
   }
}
