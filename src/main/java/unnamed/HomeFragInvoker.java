/*
 * Binds a HomeFrag to a no-argument Function0. Its invoke calls one of four static HomeFrag
 * helpers with that fragment and returns the helper's result.
 */
package unnamed;

import com.weltetra.dreamface.ui.HomeFrag;

import kotlin.jvm.functions.Function0;

public final class HomeFragInvoker implements Function0 {
    public final int id;
    public final HomeFrag frag;

    public HomeFragInvoker(HomeFrag homeFrag, int i) {
        this.id = i;
        this.frag = homeFrag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        HomeFrag homeFrag = this.frag;
        // Ids 0 to 2 pick openGalleryFromEmpty, openGallery and createAdapter. Any other id, such
        // as 3 or 9, reaches createSelector.
        switch (i) {
            case 0:
                return HomeFrag.openGalleryFromEmpty(homeFrag);
            case 1:
                return HomeFrag.openGallery(homeFrag);
            case 2:
                return HomeFrag.createAdapter(homeFrag);
            default:
                return HomeFrag.createSelector(homeFrag);
        }
    }
}
