/*
 * Packs a target object and a boolean into one Runnable, so that one of six static callbacks can
 * be handed to anything that takes a Runnable. When it runs, run() casts the target to the type
 * the chosen callback expects and passes the flag along.
 */
package unnamed;

import android.media.MediaCodec;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.VideoCapture;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

import com.google.android.material.internal.ViewUtils;

public final class BooleanActionRunnable implements Runnable {
   // selects which action run() dispatches to
   public final int kind;
   public final Object target;
   public final boolean value;

   public BooleanActionRunnable(int i, Object obj, boolean flag) {
      this.kind = i;
      this.target = obj;
      this.value = flag;
   }

   /**
    * This overload fixes kind to 4, so run() passes the flag and the codec to VideoCapture.d in
    * this same order.
    */
   public BooleanActionRunnable(boolean flag, MediaCodec mediaCodec) {
      this.kind = 4;
      this.value = flag;
      this.target = mediaCodec;
   }

   @Override
   public final void run() {
      int i = this.kind;
      boolean flag = this.value;
      Object _this = this.target;
      // The target's type must match the kind chosen at construction. A mismatched pair is not
      // caught when the object is built; it fails with ClassCastException only when run()
      // executes. Any kind above 4, or any negative kind, falls to the View case.
      switch (i) {
         case 0:
            AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher)_this, flag);
            return;
         case 1:
            Camera2CameraControl.a((Camera2CameraControl)_this, flag);
            return;
         case 2:
            DownloadHelper.d((DownloadHelper)_this, flag);
            return;
         case 3:
            PreCacheHelper.c((PreCacheHelper)_this, flag);
            return;
         case 4:
            VideoCapture.d(flag, (MediaCodec)_this);
            return;
         default:
            ViewUtils.a((View)_this, flag);
      }
   }
}
