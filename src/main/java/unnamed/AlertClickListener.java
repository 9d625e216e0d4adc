/*
 * Routes a click on an Alert's button to one of the alert's two static handlers, cancel or
 * confirm, chosen by a kind code fixed at construction.
 */
package unnamed;

import android.view.View;

import com.weltetra.wslib.ui.popup.Alert;

public final class AlertClickListener implements View.OnClickListener {

    /**
     * Kind 0 selects the cancel handler; any other value, not only 1, falls to confirm.
     */
    public final int kind;

    public final Alert alert;

    public AlertClickListener(Alert alert, int i) {
        this.kind = i;
        this.alert = alert;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Alert alert = this.alert;
        switch (i) {
            case 0:
                Alert.onCancelClick(alert, view);
                return;
            default:
                Alert.onConfirmClick(alert, view);
                return;
        }
    }
}
