/*
 * A Runnable that carries an OfflineLicenseHelper, a DrmSession and a SettableFuture, so that one
 * of three static helper steps can later run with all three. The future is the same object the
 * creator passed in, so anything set on it inside the step is visible to the creator.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;

public final class OfflineLicenseTask implements Runnable {
   // selects which license step run() performs
   public final int kind;
   public final OfflineLicenseHelper helper;
   public final SettableFuture future;
   public final DrmSession session;

   public OfflineLicenseTask(OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture, DrmSession drmSession, int i) {
      this.kind = i;
      this.helper = offlineLicenseHelper;
      this.future = settableFuture;
      this.session = drmSession;
   }

   /**
    * This overload fixes kind to 1 and takes the session as its first argument.
    */
   public OfflineLicenseTask(DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture) {
      this.kind = 1;
      this.helper = offlineLicenseHelper;
      this.session = drmSession;
      this.future = settableFuture;
   }

   @Override
   public final void run() {
      int i = this.kind;
      DrmSession drmSession = this.session;
      SettableFuture settableFuture = this.future;
      OfflineLicenseHelper slave = this.helper;
      // Every step gets its arguments in the order session, helper, future, whichever constructor
      // was used. Kinds other than 0 and 1 reach OfflineLicenseHelper.c.
      switch (i) {
         case 0:
            OfflineLicenseHelper.e(drmSession, slave, settableFuture);
            return;
         case 1:
            OfflineLicenseHelper.a(drmSession, slave, settableFuture);
            return;
         default:
            OfflineLicenseHelper.c(drmSession, slave, settableFuture);
      }
   }
}
