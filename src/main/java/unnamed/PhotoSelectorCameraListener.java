/*
 * Camera-intercept hook for the picture selector. It forwards each openCamera request, with its
 * fragment and two int arguments, to one of three PhotoSelector static methods on the stored
 * selector. Kind 0 picks openCameraPrimary, kind 1 picks openCameraSecondary, and any other value
 * picks openCameraTertiary.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.weltetra.wslib.PhotoSelector;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;

public final class PhotoSelectorCameraListener implements OnCameraInterceptListener {
    public final int kind;
    public final PhotoSelector selector;

    public PhotoSelectorCameraListener(PhotoSelector photoselector, int i) {
        this.kind = i;
        this.selector = photoselector;
    }

    @Override // com.luck.picture.lib.interfaces.OnCameraInterceptListener
    public final void openCamera(Fragment fragment, int i, int i2) {
        int i4 = this.kind;
        PhotoSelector photoselector = this.selector;
        switch (i4) {
            case 0:
                PhotoSelector.openCameraPrimary(photoselector, fragment, i, i2);
                return;
            case 1:
                PhotoSelector.openCameraSecondary(photoselector, fragment, i, i2);
                return;
            default:
                PhotoSelector.openCameraTertiary(photoselector, fragment, i, i2);
                return;
        }
    }
}
