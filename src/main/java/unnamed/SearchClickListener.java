/*
 * Click listener that passes the stored SearchView and the clicked view to one of its static
 * methods: j for kind 0, f for kind 1, and a for any other kind.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchView searchView;

    public SearchClickListener(SearchView searchView2, int kind2) {
        this.kind = kind2;
        this.searchView = searchView2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchView.j(this.searchView, view);
                return;
            case 1:
                SearchView.f(this.searchView, view);
                return;
            default:
                SearchView.a(this.searchView, view);
                return;
        }
    }
}
