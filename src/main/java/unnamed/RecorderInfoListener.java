/*
 * Receives MediaRecorder info events for one of two recorder wrapper classes. Kind 0 forwards them
 * to the player library's RecordUtils, and any other kind handles them inline for the other
 * RecordUtils.
 */
package unnamed;

import android.media.MediaRecorder;

import com.weltetra.wslib.net.Logs;
import com.weltetra.wslib.player.RecordUtils;

public final class RecorderInfoListener
implements MediaRecorder.OnInfoListener {
    public final int kind;
    public final Object target;

    public RecorderInfoListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int n, int n2) {
        switch (this.kind) {
            case 0: {
                RecordUtils.onRecorderInfo((RecordUtils)this.target, mediaRecorder, n, n2);
                return;
            }
            default: {
                com.weltetra.dreamface.RecordUtils recordUtils = (com.weltetra.dreamface.RecordUtils)this.target;
                // max duration or max file size reached
                if (n == 800 || n == 801) {
                    // The recording is cancelled first. Then, if the callback is non-null, it
                    // receives code 2 with the elapsed ticks and the file path.
                    recordUtils.cancelRecording();
                    ResultDispatcher resultDispatcher = recordUtils.callback;
                    if (resultDispatcher != null) {
                        resultDispatcher.invoke(2, recordUtils.elapsedTicks, recordUtils.filePath);
                    }
                }
                // Every info code is logged, including the two handled above; for example, 801
                // logs "info what801".
                Logs.INSTANCE.i("RecordUtils", "info what" + n);
            }
        }
    }
}
