/*
 * Routes click events to one of eighteen static actions chosen by an action code fixed at
 * construction, so one listener class can be attached to many views. Most actions receive the
 * clicked view. Action 3 ignores the view and closes the auth activity through the
 * OneKeyLoginManager singleton.
 */
package unnamed;

import android.view.View;

import com.weltetra.dreamface.TXOneKey;
import com.weltetra.dreamface.ui.PictureFrag;
import com.weltetra.wslib.WSClient;
import com.weltetra.wslib.WStandardKt;
import com.weltetra.wslib.ui.popup.Alert;
import com.zalvetia.sdk.OneKeyLoginManager;

public final class ViewClickHandler implements View.OnClickListener {
    public final int action;

    public ViewClickHandler(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 4 to 12 go to WSClient and 13 to 16 go to WStandardKt. Any other value, such as 17
        // or a negative number, goes to WStandardKt.r.
        switch (this.action) {
            case 0:
                ((Alert.Companion) null).i(view);
                return;
            case 1:
                ((Alert.Companion) null).d(view);
                return;
            case 2:
                PictureFrag.c(view);
                return;
            case 3:
                OneKeyLoginManager.getInstance().finishAuthActivity();
                return;
            case 4:
                WSClient.d(view);
                return;
            case 5:
                WSClient.k(view);
                return;
            case 6:
                WSClient.b(view);
                return;
            case 7:
                WSClient.a(view);
                return;
            case 8:
                WSClient.h(view);
                return;
            case 9:
                WSClient.e(view);
                return;
            case 10:
                WSClient.c(view);
                return;
            case 11:
                WSClient.o(view);
                return;
            case 12:
                WSClient.g(view);
                return;
            case 13:
                WStandardKt.e(view);
                return;
            case 14:
                WStandardKt.l(view);
                return;
            case 15:
                WStandardKt.m(view);
                return;
            case 16:
                WStandardKt.c(view);
                return;
            default:
                WStandardKt.r(view);
                return;
        }
    }

    /**
     * Always sets action 3, so a listener built this way runs only the finishAuthActivity branch
     * on click.
     */
    public ViewClickHandler(TXOneKey oneKey) {
        this.action = 3;
    }
}
