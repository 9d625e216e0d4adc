/*
 * Click listener holding a VideoResultFrag. Id 0 routes the click to onSaveClick and every other
 * id to togglePlayback; each receives the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.VideoResultFrag;

public final class VideoResultClickListener implements View.OnClickListener {
    public final int id;
    public final VideoResultFrag frag;

    public VideoResultClickListener(VideoResultFrag videoResultFrag, int i) {
        this.id = i;
        this.frag = videoResultFrag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        VideoResultFrag videoResultFrag = this.frag;
        // The view is forwarded unchanged, and the listener keeps no state of its own between
        // clicks.
        switch (i) {
            case 0:
                VideoResultFrag.onSaveClick(videoResultFrag, view);
                return;
            default:
                VideoResultFrag.togglePlayback(videoResultFrag, view);
                return;
        }
    }
}
