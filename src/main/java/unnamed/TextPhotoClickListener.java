/*
 * Click listener that sends each click, with the clicked view, to one of three TextPhotoHelper
 * static handlers on the stored helper. Kind 0 goes to onPrimaryClick, kind 1 to onSecondaryClick,
 * and any other value to onTertiaryClick.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.ui.helper.TextPhotoHelper;

public final class TextPhotoClickListener
implements View.OnClickListener {
    public final int kind;
    
    public final TextPhotoHelper helper;

    public TextPhotoClickListener(TextPhotoHelper textphotohelper, int i) {
        this.kind = i;
        this.helper = textphotohelper;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                TextPhotoHelper.onPrimaryClick(this.helper, view);
                return;
            }
            case 1 -> {
                TextPhotoHelper.onSecondaryClick(this.helper, view);
                return;
            }
            default -> {
                TextPhotoHelper.onTertiaryClick(this.helper, view);
            }
        }
    }
}
