/*
 * Routes a dialog's dismiss event back to the fragment that owns it. Kind 0 treats the fragment as
 * a BaseDialogFragment, and any other kind treats it as a BaseSheetFragment; the DialogInterface
 * is passed along in both cases.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.weltetra.wslib.ui.popup.BaseDialogFragment;
import com.weltetra.wslib.ui.popup.BaseSheetFragment;

public final class DialogDismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;

    /**
     * Declared as AppCompatDialogFragment, but it must be the subclass that kind selects, or
     * onDismiss throws ClassCastException.
     */
    public final AppCompatDialogFragment fragment;

    public DialogDismissDispatcher(AppCompatDialogFragment appCompatDialogFragment, int i) {
        this.kind = i;
        this.fragment = appCompatDialogFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                BaseDialogFragment.onDialogDismiss((BaseDialogFragment) this.fragment, dialogInterface);
                return;
            default:
                BaseSheetFragment.onSheetDismiss((BaseSheetFragment) this.fragment, dialogInterface);
                return;
        }
    }
}
