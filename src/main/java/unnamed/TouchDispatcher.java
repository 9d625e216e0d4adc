/*
 * Touch listener whose id chooses where each event goes: a DragStartHelper's own onTouch, a
 * PagingScrollHelper handler, or a SearchView static method. The boolean result of that call is
 * returned as is, and it tells the view whether the listener consumed the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.weltetra.wslib.widget.helper.PagingScrollHelper;
import com.google.android.material.search.SearchView;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int id;
    /**
     * Its real type must match id; the mismatch is only caught by the cast on the first touch.
     */
    public final Object delegate;

    public TouchDispatcher(Object delegate, int id) {
        this.id = id;
        this.delegate = delegate;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.id) {
            case 0:
                return ((DragStartHelper) this.delegate).onTouch(view, motionEvent);
            case 1:
                return PagingScrollHelper.handleTouch((PagingScrollHelper) this.delegate, view, motionEvent);
            // Ids other than 0 and 1 require delegate to be a SearchView.
            default:
                return SearchView.c((SearchView) this.delegate, view, motionEvent);
        }
    }
}
