/*
 * Platform window-insets listener whose id selects one of three static handlers. The WindowInsets
 * each handler returns become this listener's result, so they are what the framework passes on for
 * dispatch to child views.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewGroupCompat;

import com.weltetra.wslib.WSUtils;
import com.weltetra.wslib.ui.BaseActivity;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int id;

    public InsetsListener(int id) {
        this.id = id;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (this.id) {
            case 0:
                // id 0 goes to BaseActivity, id 1 to ViewGroupCompat.b.
                return BaseActivity.applyBottomInsetPadding(view, windowInsets);
            case 1:
                return ViewGroupCompat.b(view, windowInsets);
            // Any id other than 0 or 1 reaches this branch.
            default:
                return WSUtils.applyNavigationBarPaddingListener(view, windowInsets);
        }
    }
}
