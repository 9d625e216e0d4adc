/*
 * One object serving two view callbacks for a stored target view. Insets are forwarded with the
 * target to H5PayActivity.a, and committed input content is forwarded with it to
 * InputConnectionCompat.a. Each callback returns whatever its helper returns.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.alipay.sdk.app.H5PayActivity;

public final class WindowInsetsCommitListener implements OnApplyWindowInsetsListener, InputConnectionCompat.OnCommitContentListener {
    public final View targetView;

    public WindowInsetsCommitListener(View view) {
        this.targetView = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The stored view goes first and the view receiving the insets second, and the two need
        // not be the same view.
        return H5PayActivity.a(targetView, view, windowInsetsCompat);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The helper's boolean result becomes this listener's commit-content answer.
        return InputConnectionCompat.a(targetView, inputContentInfoCompat, i, bundle);
    }
}
