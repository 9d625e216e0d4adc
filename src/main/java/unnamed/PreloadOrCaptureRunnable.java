/*
 * Runnable with four untyped slots whose meaning depends on kind. For kinds 0 and 1 they hold a
 * BasePreloadManager, a MediaItem or MediaSource, a Predicate and a PreloadException. For the rest
 * they hold an ImageCapture or VideoCapture, its output file options, an Executor and a save
 * callback. Running it casts each slot and calls the matching static helper, so the slots must be
 * filled to suit the chosen kind.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.VideoCapture;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;

import com.google.common.base.Predicate;

import java.util.concurrent.Executor;

public final class PreloadOrCaptureRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object handler;
    public final Object payload;

    /**
     * The four objects fill owner, target, handler and payload in order, with kind last.
     */
    public PreloadOrCaptureRunnable(Object o, Object o1, Object o2, Object o3, int i) {
        kind = i;
        owner = o;
        target = o1;
        handler = o2;
        payload = o3;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object handler = this.handler;
        Object target = this.target;
        Object owner = this.owner;
        // Kinds 0 and 1 differ only in whether the target is a MediaItem or a MediaSource, and
        // both pass the PreloadException through.
        switch (kind) {
            case 0:
                BasePreloadManager.i((BasePreloadManager) owner, (MediaItem) target, (Predicate) handler, (PreloadException) payload);
                return;
            case 1:
                BasePreloadManager.j((BasePreloadManager) owner, (MediaSource) target, (Predicate) handler, (PreloadException) payload);
                return;
            case 2:
                ImageCapture.h((ImageCapture) owner, (ImageCapture.OutputFileOptions) target, (Executor) handler,
                        (ImageCapture.OnImageSavedCallback) payload);
                return;
            // Every kind outside 0 to 2 takes the VideoCapture path, so a stray kind fails at the
            // owner cast unless the slots hold video objects.
            default:
                VideoCapture.c((VideoCapture) owner, (VideoCapture.OutputFileOptions) target, (Executor) handler,
                        (VideoCapture.OnVideoSavedCallback) payload);
                return;
        }
    }
}
