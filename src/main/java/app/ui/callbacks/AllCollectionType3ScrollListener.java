package app.ui.callbacks;

import android.view.View;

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
            // A visible loading view marks a load in progress. It is shown before loadMore,
            // blocking repeats until it is GONE again.
            if (fragment.loadingView.getVisibility() == View.GONE) {
                fragment.visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                fragment.totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // The cast requires a LinearLayoutManager. Example: 4 visible + first position 16
                // >= 20 total triggers loading.
                fragment.firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                AllCollectionsType3Adapter allCollectionsType3Adapter = (AllCollectionsType3Adapter) recyclerView.getAdapter();
                // last item reached and more may follow: show progress and load the next page
                if (fragment.visibleItemCount + fragment.firstVisibleItemPosition >= fragment.totalItemCount && !allCollectionsType3Adapter.endReached) {
                    fragment.loadingView.setVisibility(View.VISIBLE);
                    fragment.loadMore(allCollectionsType3Adapter);
                }
            }
        }
    }
}
