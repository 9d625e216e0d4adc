/*
 * Bridges two insets-listener interfaces to one SearchView. The two-argument androidx form goes to
 * SearchView.h. The three-argument Material ViewUtils form, which also receives the view's initial
 * padding, goes to SearchView.g. Each call puts the captured SearchView ahead of the callback's
 * own arguments and returns the resulting insets.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    /**
     * The same SearchView is passed to both static methods, so one listener instance serves only
     * that view.
     */
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return SearchView.h(this.searchView, view, windowInsets);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding initialPadding) {
        // initialPadding is forwarded unchanged alongside the captured SearchView and the insets.
        return SearchView.g(this.searchView, view, windowInsets, initialPadding);
    }
}
