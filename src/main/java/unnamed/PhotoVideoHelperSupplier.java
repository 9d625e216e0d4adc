/*
 * Lets one Function0 class stand for seven deferred calls on a single PhotoVideoHelper, chosen by
 * the opcode. invoke returns whatever the chosen static method returns, and nothing runs until
 * invoke is called.
 */
package unnamed;

import com.weltetra.dreamface.ui.helper.PhotoVideoHelper;
import com.weltetra.dreamface.ui.helper.PhotoVideoHelper$initData$1;

import kotlin.jvm.functions.Function0;

public final class PhotoVideoHelperSupplier implements Function0<Object> {
    public final int opcode;
    public final PhotoVideoHelper helper;

    public PhotoVideoHelperSupplier(final PhotoVideoHelper helper, final int opcode) {
        this.opcode = opcode;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        // Opcodes 0 to 4 call into PhotoVideoHelper and 5 into PhotoVideoHelper$initData$1. Any
        // other value, negative ones included, reaches finishActivity.
        switch (this.opcode) {
            case 0: {
                return PhotoVideoHelper.submitTask(this.helper);
            }
            case 1: {
                return PhotoVideoHelper.createSelector(this.helper);
            }
            case 2: {
                return PhotoVideoHelper.createLoadingPopup(this.helper);
            }
            case 3: {
                return PhotoVideoHelper.openGallery(this.helper);
            }
            case 4: {
                return PhotoVideoHelper.markStarted(this.helper);
            }
            case 5: {
                return PhotoVideoHelper$initData$1.showLoading(this.helper);
            }
            default: {
                return PhotoVideoHelper$initData$1.finishActivity(this.helper);
            }
        }
    }
}
