/*
 * Three-argument function that lets one class back three TextPhotoHelper callbacks. Kind 0 casts
 * its arguments to Boolean, Long and String for onResult. Kind 1 casts them to ItemRatioBinding,
 * Integer and String for bindRatioItem. Any other kind casts them to ItemStyleBinding, Integer and
 * Pair for bindStyleItem. The chosen method's return value is returned as is.
 */
package unnamed;

import com.weltetra.dreamface.databinding.ItemRatioBinding;
import com.weltetra.dreamface.databinding.ItemStyleBinding;
import com.weltetra.dreamface.ui.helper.TextPhotoHelper;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;

public final class TextPhotoHelperFunction
implements Function3 {
    public final int kind;
    
    public final TextPhotoHelper helper;

    public TextPhotoHelperFunction(TextPhotoHelper textphotohelper, int i) {
        this.kind = i;
        this.helper = textphotohelper;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return switch (this.kind) {
            case 0 -> TextPhotoHelper.onResult(this.helper, (Boolean)first, (Long)second, (String)third);
            case 1 -> TextPhotoHelper.bindRatioItem(this.helper, (ItemRatioBinding)first, (Integer)second, (String)third);
            default -> TextPhotoHelper.bindStyleItem(this.helper, (ItemStyleBinding)first, (Integer)second, (Pair)third);
        };
    }
}
