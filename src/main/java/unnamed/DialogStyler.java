/*
 * Acts as a one-argument Kotlin function tied to an Application. Its mode chooses between styling
 * an alert dialog's cancel and confirm buttons and passing a JSONObject on to
 * BaseApp.WSPreTask.handleJson. The application is the context for color lookups in mode 0 and is
 * forwarded as-is in the other mode.
 */
package unnamed;

import android.app.Application;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.weltetra.wslib.BaseApp;
import com.weltetra.wslib.databinding.DialogAlertBinding;
import com.coorchice.library.SuperTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class DialogStyler implements Function1 {
    public final Application application;
    public final int mode;

    public DialogStyler(Application application, int i) {
        this.mode = i;
        this.application = application;
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        Application application = this.application;
        // Mode 0 expects a DialogAlertBinding and returns Unit. Any other mode expects a
        // JSONObject and returns whatever handleJson returns.
        switch (mode) {
            case 0:
                // Styles the alert dialog's cancel and confirm buttons
                DialogAlertBinding dialogAlertBinding = (DialogAlertBinding) p1;
                SuperTextView cancelView = dialogAlertBinding.cancel;
                // -16777216 is 0xFF000000, opaque black as an Android ARGB color int.
                cancelView.setTextColor(-16777216);
                cancelView.h(Color.parseColor("#ffebee"));
                // Resource colors are resolved against the application context, so they follow the
                // application's configuration rather than an activity theme.
                cancelView.setTextColor(ContextCompat.getColor(application, com.weltetra.dreamface.R.color.colorAccent));
                cancelView.m0 = ContextCompat.getColor(application, com.weltetra.dreamface.R.color.colorAccentLight);
                SuperTextView confirmView = dialogAlertBinding.confirm;
                confirmView.setTextColor(-16777216);
                return Unit.INSTANCE;
            default:
                JSONObject json = (JSONObject) p1;
                return BaseApp.WSPreTask.handleJson(application, json);
        }
    }
}
