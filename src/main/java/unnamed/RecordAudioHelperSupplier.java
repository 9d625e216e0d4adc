/*
 * Runs one record helper step each time it is invoked and returns that step's result as the
 * Function0 result. Kind 0 calls createRecorder and any other kind calls startRecording.
 */
package unnamed;

import com.weltetra.dreamface.ui.PictureDynamicFrag;

import kotlin.jvm.functions.Function0;

public final class RecordAudioHelperSupplier
implements Function0 {
    public final int kind;
    public final PictureDynamicFrag.RecordAudioHelper helper;

    public RecordAudioHelperSupplier(PictureDynamicFrag.RecordAudioHelper recordAudioHelper, int n) {
        this.kind = n;
        this.helper = recordAudioHelper;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each invoke repeats the step.
        switch (this.kind) {
            default: {
                return PictureDynamicFrag.RecordAudioHelper.startRecording(this.helper);
            }
            case 0: 
        }
        return PictureDynamicFrag.RecordAudioHelper.createRecorder(this.helper);
    }
}
