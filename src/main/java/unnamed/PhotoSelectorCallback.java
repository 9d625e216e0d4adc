/*
 * One-argument function that passes a String, with the stored PhotoSelector and result list, to
 * invokeUrlListener on either the crop or the forResult helper, chosen by kind.
 */
package unnamed;

import com.weltetra.wslib.PhotoSelector;
import com.weltetra.wslib.PhotoSelector$crop$5;
import com.weltetra.wslib.PhotoSelector$forResult$4;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PhotoSelectorCallback implements Function1 {
    public final int kind;
    public final PhotoSelector selector;
    /**
     * Shared by reference with the helper on every call; this class never copies or clears it.
     */
    public final ArrayList results;

    public PhotoSelectorCallback(PhotoSelector photoSelector, ArrayList arrayList, int i) {
        this.kind = i;
        this.selector = photoSelector;
        this.results = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a String or null. Anything else throws ClassCastException
                // before the helper runs.
                return PhotoSelector$crop$5.invokeUrlListener(this.selector, this.results, (String) obj);
            default:
                return PhotoSelector$forResult$4.invokeUrlListener(this.selector, this.results, (String) obj);
        }
    }
}
