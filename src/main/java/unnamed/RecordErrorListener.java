/*
 * MediaRecorder error listener shared by two recorder helper classes. Id 0 forwards the recorder
 * and both error codes to the RecordUtils in the wslib player package. Any other id handles the
 * error against the RecordUtils in the app package.
 */
package unnamed;

import android.media.MediaRecorder;

import com.weltetra.wslib.net.Logs;
import com.weltetra.wslib.player.RecordUtils;

public final class RecordErrorListener implements MediaRecorder.OnErrorListener {
    public final int id;
    public final Object target;

    public RecordErrorListener(Object target, int i) {
        this.id = i;
        this.target = target;
    }

    @Override // android.media.MediaRecorder.OnErrorListener
    public final void onError(MediaRecorder mediaRecorder, int what, int extra) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                RecordUtils.onRecorderError((RecordUtils) target, mediaRecorder, what, extra);
                return;
            default:
                // The callback may be unset. When present it receives -1, 0L and null. Either way
                // the what code is logged under tag RecordUtils, for example "what100" for code
                // 100.
                ResultDispatcher resultDispatcher = ((com.weltetra.dreamface.RecordUtils) target).callback;
                if (resultDispatcher != null) {
                    resultDispatcher.invoke(-1, 0L, null);
                }
                Logs.INSTANCE.w("RecordUtils", "what" + what);
                return;
        }
    }
}
