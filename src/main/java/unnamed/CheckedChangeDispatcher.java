/*
 * One OnCheckedChangeListener class serves three unrelated toggles. The id fixed at construction
 * picks which static handler receives the toggled button and its new state. The delegate is the
 * object that handler works on, and its real type must match the id, or the cast throws
 * ClassCastException the first time the toggle changes.
 */
package unnamed;

import android.widget.CompoundButton;

import com.weltetra.wslib.databinding.DialogAiMarkBinding;
import com.weltetra.wslib.ui.frag.PreferenceFrag;
import com.weltetra.wslib.ui.popup.AiMarkAlert;
import com.google.android.material.chip.Chip;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    /**
     * Typed Object because it holds a DialogAiMarkBinding, a Chip or a PreferenceFrag depending on
     * id; nothing checks the match before onCheckedChanged runs.
     */
    public final Object delegate;

    public CheckedChangeDispatcher(Object delegate, int id) {
        this.id = id;
        this.delegate = delegate;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.id) {
            case 0:
                AiMarkAlert.onAiSwitchChanged((DialogAiMarkBinding) this.delegate, compoundButton, checked);
                return;
            case 1:
                Chip.a((Chip) this.delegate, compoundButton, checked);
                return;
            // Any id other than 0 or 1 lands here, including negatives, so delegate must then be a
            // PreferenceFrag.
            default:
                PreferenceFrag.onAigcSwitchChanged((PreferenceFrag) this.delegate, compoundButton, checked);
                return;
        }
    }
}
