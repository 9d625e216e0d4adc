/*
 * Turns a zero-argument call into one of seven static actions on a PhotoPictureHelper, chosen by
 * the kind fixed at construction. The captured helper is the only argument, and the chosen
 * action's result is returned unchanged.
 */
package unnamed;

import com.weltetra.dreamface.ui.helper.PhotoPictureHelper;
import com.weltetra.dreamface.ui.helper.PhotoPictureHelper$initData$1;

import kotlin.jvm.functions.Function0;

public final class PhotoPictureHelperAction implements Function0 {
    public final int kind;
    public final PhotoPictureHelper helper;

    public PhotoPictureHelperAction(PhotoPictureHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        PhotoPictureHelper photoPictureHelper = this.helper;
        // Kinds 0 to 4 call PhotoPictureHelper methods and kind 5 calls
        // PhotoPictureHelper$initData$1.b. Any other value, such as 6, calls
        // PhotoPictureHelper$initData$1.a.
        switch (kind) {
            case 0:
                return PhotoPictureHelper.f(photoPictureHelper);
            case 1:
                return PhotoPictureHelper.k(photoPictureHelper);
            case 2:
                return PhotoPictureHelper.e(photoPictureHelper);
            case 3:
                return PhotoPictureHelper.h(photoPictureHelper);
            case 4:
                return PhotoPictureHelper.b(photoPictureHelper);
            case 5:
                return PhotoPictureHelper$initData$1.b(photoPictureHelper);
            default:
                return PhotoPictureHelper$initData$1.a(photoPictureHelper);
        }
    }
}
