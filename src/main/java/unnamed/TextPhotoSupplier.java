/*
 * Zero-argument Kotlin function that runs one of five static initializers against a stored
 * TextPhotoHelper, with kind choosing which one.
 */
package unnamed;

import com.weltetra.dreamface.ui.helper.TextPhotoHelper;

import kotlin.jvm.functions.Function0;

public final class TextPhotoSupplier implements Function0 {
    public final int kind;
    public final TextPhotoHelper helper;

    public TextPhotoSupplier(TextPhotoHelper helper, int i) {
        kind = i;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TextPhotoHelper helper = this.helper;
        // Kinds 0 to 3 map to the first four initializers, and any other value, in range or not,
        // runs initFifthValue.
        switch (kind) {
            case 0:
                return TextPhotoHelper.initFirstValue(helper);
            case 1:
                return TextPhotoHelper.initSecondValue(helper);
            case 2:
                return TextPhotoHelper.initThirdValue(helper);
            case 3:
                return TextPhotoHelper.initFourthValue(helper);
            default:
                return TextPhotoHelper.initFifthValue(helper);
        }
    }
}
