// Small stand-in for the XPopup library (com.lxj.xpopup), written for this project: only what its code calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * A popup: a full-screen layer added to the current activity's decor view, holding the popup's
 * container (subclasses place it: center, bottom, under an anchor). The content comes from
 * addInnerContent(), by default getImplLayoutId() inflated into the container. Touches outside
 * the container and Back dismiss it when the PopupInfo allows; it can be shown again after dismiss.
 */
public abstract class BasePopupView extends FrameLayout {
    protected static final int SHADOW_COLOR = 0x80000000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public PopupInfo popupInfo = new PopupInfo();
    /** The popup's content view (set by addInnerContent). */
    protected View contentView;

    private boolean created, showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    /** The view the content goes into; touches outside it count as outside the popup. */
    protected abstract ViewGroup getPopupContainer();

    /** Places the container on the screen just before each show. */
    protected void placePopup(Activity activity, ViewGroup decor) {}

    /** Layout of the content; 0 when addInnerContent is overridden instead. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the content into the container (called once, before onCreate). */
    protected void addInnerContent() {
        if (getImplLayoutId() == 0) return;
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getPopupContainer(), false);
        getPopupContainer().addView(contentView);
    }

    /** Called once, after the content is in place: find views and set listeners here. */
    protected void onCreate() {}

    /** Back pressed while showing; return true to consume it without dismissing. */
    protected boolean onBackPressed() {
        return false;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(this::show);
            return this;
        }
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        SimpleCallback callback = popupInfo.callback;
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        if (callback != null) callback.beforeShow(this);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        placePopup(activity, decor);
        decor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        // a popup that takes no focus gets no Back: it goes on to the page, as key events go to the focused view
        if (popupInfo.isRequestFocus && activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBack();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(this::dismiss);
            return;
        }
        if (!showing) return;
        SimpleCallback callback = popupInfo.callback;
        if (callback != null) callback.beforeDismiss(this);
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        // fades out before it leaves the window, as a popup's exit animation does: views posted to
        // while it closes still run their actions
        animate().alpha(0f).setDuration(250).withEndAction(() -> {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            setAlpha(1f);
            if (callback != null) callback.onDismiss(this);
        });
    }

    private void handleBack() {
        SimpleCallback callback = popupInfo.callback;
        if (callback != null && callback.onBackPressed(this)) return;
        if (onBackPressed()) return;
        if (popupInfo.dismissOnBackPressed) dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back for activities without an OnBackPressedDispatcher (the popup must have focus).
        if (backCallback == null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) handleBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the content does not consume end up here: dismiss when outside the container.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside
                && !isInside(getPopupContainer(), event.getRawX(), event.getRawY())) {
            dismiss();
        }
        return true;
    }

    private static boolean isInside(View view, float rawX, float rawY) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return rawX >= at[0] && rawX < at[0] + view.getWidth() && rawY >= at[1] && rawY < at[1] + view.getHeight();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
