/*
 * Serves two different popup callbacks through one Function2 class, with the constructor used
 * deciding the kind and how the four stored values are read back. invoke receives a popup and a
 * view and passes them, after the stored values, to the handler for that kind. The popup is cast
 * to CenterPopup for kind 0 and to BottomPopup for kind 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.weltetra.dreamface.databinding.DialogTempPreviewBinding;
import com.weltetra.dreamface.model.bean.EffectTemp;
import com.weltetra.dreamface.ui.dialog.TempPreviewDialog;
import com.weltetra.wslib.exo.EPlayer;
import com.weltetra.wslib.ui.popup.Alert;
import com.weltetra.wslib.ui.popup.BottomPopup;
import com.weltetra.wslib.ui.popup.CenterPopup;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TempPreviewCallback implements Function2 {
    /**
     * Set only by the constructors: 1 for the preview-dialog constructor and 0 for the function
     * constructor.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function callback;

    public TempPreviewCallback(DialogTempPreviewBinding dialogTempPreviewBinding, EffectTemp effectTemp, EPlayer ePlayer, Function0 onDismiss) {
        this.kind = 1;
        this.first = dialogTempPreviewBinding;
        this.second = effectTemp;
        this.third = ePlayer;
        this.callback = onDismiss;
    }

    /**
     * Here third holds the context and second holds the second Function1, which is the order
     * invoke relies on when casting them back.
     */
    public TempPreviewCallback(Function1 firstFunction, Context context, Function2 callbackFunction, Function1 secondFunction) {
        this.kind = 0;
        this.first = firstFunction;
        this.third = context;
        this.callback = callbackFunction;
        this.second = secondFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object popup, Object view) {
        switch (this.kind) {
            case 0:
                return ((Alert.Companion) null).j((Function1) this.first, (Context) this.third, (Function2) this.callback, (Function1) this.second, (CenterPopup) popup, (View) view);
            default:
                return TempPreviewDialog.a((DialogTempPreviewBinding) this.first, (EffectTemp) this.second, (EPlayer) this.third, (Function0) this.callback, (BottomPopup) popup, (View) view);
        }
    }
}
