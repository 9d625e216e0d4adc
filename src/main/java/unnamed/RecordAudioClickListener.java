/*
 * A click listener for a PictureDynamicFrag record helper. Kind 0 sends the click to onBgClick and
 * any other kind to onPlayClick, each time passing the helper and the clicked view.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.PictureDynamicFrag;

public final class RecordAudioClickListener
implements View.OnClickListener {
    public final int kind;
    public final PictureDynamicFrag.RecordAudioHelper helper;

    /**
     * The kind is fixed here, so one instance always routes to the same handler.
     */
    public RecordAudioClickListener(PictureDynamicFrag.RecordAudioHelper recordAudioHelper, int n) {
        this.kind = n;
        this.helper = recordAudioHelper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                PictureDynamicFrag.RecordAudioHelper.onPlayClick(this.helper, view);
                return;
            }
            case 0: 
        }
        PictureDynamicFrag.RecordAudioHelper.onBgClick(this.helper, view);
    }
}
