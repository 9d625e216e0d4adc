/*
 * A click listener that sets the bound DefaultTrailingLoadStateAdapter to LoadState.Loading.b
 * whenever it is clicked. It ignores which view was passed in.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;

public final class LoadingStateClickListener implements View.OnClickListener {
   // both kinds switch the adapter to the loading state
   public final int kind;
   public final DefaultTrailingLoadStateAdapter adapter;

   public LoadingStateClickListener(DefaultTrailingLoadStateAdapter defaultTrailingLoadStateAdapter, int i) {
      this.kind = i;
      this.adapter = defaultTrailingLoadStateAdapter;
   }

   @Override
   public final void onClick(View view) {
      int i = this.kind;
      DefaultTrailingLoadStateAdapter defaultTrailingLoadStateAdapter = this.adapter;
      switch (i) {
         case 0:
            // setLoadState is called on every click, even if the adapter is already in that state;
            // this class never reads the current state.
            defaultTrailingLoadStateAdapter.setLoadState(LoadState.Loading.b);
            return;
         default:
            defaultTrailingLoadStateAdapter.setLoadState(LoadState.Loading.b);
      }
   }
}
