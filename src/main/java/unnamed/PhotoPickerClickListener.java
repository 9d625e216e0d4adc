/*
 * One click listener class covering five handlers of a PhotoPictureHelper. The kind fixed at
 * construction selects which static click handler receives the helper and the clicked view.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.helper.PhotoPictureHelper;

public final class PhotoPickerClickListener implements View.OnClickListener {
    public final int kind;
    public final PhotoPictureHelper helper;

    public PhotoPickerClickListener(PhotoPictureHelper helper, int i) {
        kind = i;
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PhotoPictureHelper helper = this.helper;
        // Kinds 0 to 3 each name one handler, and every other value goes to onFifthViewClick. An
        // out-of-range kind is therefore not rejected but handled as the fifth case.
        switch (kind) {
            case 0:
                PhotoPictureHelper.onFirstViewClick(helper, view);
                return;
            case 1:
                PhotoPictureHelper.onSecondViewClick(helper, view);
                return;
            case 2:
                PhotoPictureHelper.onThirdViewClick(helper, view);
                return;
            case 3:
                PhotoPictureHelper.onFourthViewClick(helper, view);
                return;
            default:
                PhotoPictureHelper.onFifthViewClick(helper, view);
                return;
        }
    }
}
