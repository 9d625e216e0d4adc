/*
 * Lets one listener class serve touch handling for several screens. The kind fixed at construction
 * picks a static handler, and its boolean result is returned as the onTouch result, which tells
 * Android whether the touch was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.weltetra.dreamface.ui.helper.PhotoPictureHelper;
import com.weltetra.dreamface.ui.helper.PhotoVideoHelper;
import com.weltetra.dreamface.ui.helper.TextPhotoHelper;
import com.weltetra.dreamface.ui.helper.TextVideoHelper;
import com.google.android.material.search.SearchView;

public final class HelperTouchListener implements View.OnTouchListener {
    public final int kind;

    public HelperTouchListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kinds 0 to 3 go to PhotoPictureHelper, PhotoVideoHelper, SearchView and TextPhotoHelper
        // in turn; any other value goes to TextVideoHelper.
        switch (this.kind) {
            case 0:
                return PhotoPictureHelper.m(view, motionEvent);
            case 1:
                return PhotoVideoHelper.p(view, motionEvent);
            case 2:
                return SearchView.i(view, motionEvent);
            case 3:
                return TextPhotoHelper.i(view, motionEvent);
            default:
                return TextVideoHelper.j(view, motionEvent);
        }
    }
}
