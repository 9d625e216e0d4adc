// Small stand-in for the XPopup library (com.lxj.xpopup), written for this project: only what its code calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public final class XPopup {
    private XPopup() {}

    /** Collects options, then hands them to a popup (asCustom / asLoading / asConfirm); show() it. */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder isRequestFocus(boolean requestFocus) {
            info.isRequestFocus = requestFocus;
            return this;
        }

        public Builder popupWidth(int width) {
            info.popupWidth = width;
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            info.callback = callback;
            return this;
        }

        /**
         * Copies six of the builder's options into the popup's own PopupInfo, unlike XPopup, whose
         * asCustom makes the popup's popupInfo the builder's own PopupInfo object.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            PopupInfo copy = popupView.popupInfo;
            copy.dismissOnBackPressed = info.dismissOnBackPressed;
            copy.dismissOnTouchOutside = info.dismissOnTouchOutside;
            copy.isRequestFocus = info.isRequestFocus;
            copy.popupWidth = info.popupWidth;
            copy.atView = info.atView;
            copy.callback = info.callback;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            LoadingPopupView view = new LoadingPopupView(context);
            asCustom(view);
            return view;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean hideCancel) {
            return asCustom(new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, hideCancel));
        }
    }
}
