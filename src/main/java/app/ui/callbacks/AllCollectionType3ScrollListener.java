package app.ui.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType3Adapter;
import com.belrito.base.fragment.AllCollectionType3Fragment;

/**
 * Starts the next page load when a downward scroll reaches the end of the collection list.
 */
public final class AllCollectionType3ScrollListener extends RecyclerView.OnScrollListener {
    public final AllCollectionType3Fragment fragment;

    public AllCollectionType3ScrollListener(AllCollectionType3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward or horizontal-only scrolls never load.
        if (dy > 0) {
            AllCollectionType3Fragment fragment = this.fragment;
            // A visible loading view marks a load in progress. It is shown (0) before loadMore,
            // blocking repeats until it is GONE (8) again.
            if (fragment.loadingView.getVisibility() == 8) {
                fragment.visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                fragment.totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // The cast requires a LinearLayoutManager. Example: 4 visible + first position 16
                // >= 20 total triggers loading.
                fragment.firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                AllCollectionsType3Adapter allCollectionsType3Adapter = (AllCollectionsType3Adapter) recyclerView.getAdapter();
                // last item reached and more may follow: show progress and load the next page
                if (fragment.visibleItemCount + fragment.firstVisibleItemPosition >= fragment.totalItemCount && !allCollectionsType3Adapter.endReached) {
                    fragment.loadingView.setVisibility(0);
                    fragment.loadMore(allCollectionsType3Adapter);
                }
            }
        }
    }
}
