// Small stand-in for the Toaster library (com.hjq.toast), written for this project: only what its code calls.
package com.hjq.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

/** Shows toasts through android.widget.Toast with the style's view, from any thread. */
public final class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    private Toaster() {}

    /** Shows a short toast with the default style. */
    public static void d(CharSequence text) {
        ToastParams params = new ToastParams();
        params.a = text;
        c(params);
    }

    /** Shows a toast as the params say. */
    public static void c(ToastParams params) {
        if (params == null || TextUtils.isEmpty(params.a)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) show(params);
        else MAIN.post(() -> show(params));
    }

    private static void show(ToastParams params) {
        Context context = application();
        if (context == null) return;
        IToastStyle<?> style = params.c != null ? params.c : new BlackToastStyle();
        View view = style.createView(context);
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        if (text != null) text.setText(params.a);
        if (current != null) current.cancel();
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(params.b == 1 || params.b >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        current = toast;
        toast.show();
    }

    /** The running Application (the project never hands Toaster a context). */
    private static Context application() {
        try {
            // The real Toaster takes its Application from Toaster.init and throws when that was
            // never called; this stub finds the Application through ActivityThread instead and
            // shows nothing when that fails.
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
