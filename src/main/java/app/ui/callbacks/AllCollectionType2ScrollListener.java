/*
 * Starts the next page of the type-2 collection list once the user has scrolled down to its last
 * item. On each scroll the listener copies the layout manager's counts into the fragment's fields
 * and checks them there. If the end is in view and the adapter has not set endReached, it shows
 * the fragment's loading view and passes the adapter to loadMore. Hiding that view again is what
 * lets a later scroll request the page after it.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType2SubAdapter;
import com.belrito.base.fragment.AllCollectionType2SubFragment;

public final class AllCollectionType2ScrollListener extends RecyclerView.OnScrollListener {
    public final AllCollectionType2SubFragment fragment;

    public AllCollectionType2ScrollListener(AllCollectionType2SubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls, with positive dy, are counted; upward scrolls and calls with dy 0
        // never start a load.
        if (dy > 0) {
            // The loading view is made visible before loadMore, so scroll events are ignored until
            // it is hidden again.
            if (fragment.loadingView.getVisibility() == View.GONE) {
                // Example: 8 rows on screen, the first at position 12, and 20 items in total gives
                // 8 + 12 = 20 >= 20, so a load starts. With the first at position 11 the sum is 19
                // and nothing happens. The layout manager must be a LinearLayoutManager for the
                // cast two lines down.
                fragment.visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                fragment.totalItemCount = recyclerView.getLayoutManager().getItemCount();
                fragment.firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                AllCollectionsType2SubAdapter allCollectionsType2SubAdapter = (AllCollectionsType2SubAdapter) recyclerView.getAdapter();
                // last item reached and more may follow: show progress and load the next page
                if (fragment.visibleItemCount + fragment.firstVisibleItemPosition >= fragment.totalItemCount && !allCollectionsType2SubAdapter.endReached) {
                    fragment.loadingView.setVisibility(View.VISIBLE);
                    fragment.loadMore(allCollectionsType2SubAdapter);
                }
            }
        }
    }
}
