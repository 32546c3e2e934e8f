package app.ui.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType4Adapter;
import com.belrito.base.fragment.AllCollectionType4Fragment;

/**
 * Starts the next page load when a downward scroll reaches the end of the collection list.
 */
public final class AllCollectionType4ScrollListener extends RecyclerView.OnScrollListener {
    public final AllCollectionType4Fragment fragment;

    public AllCollectionType4ScrollListener(AllCollectionType4Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward or horizontal-only scrolls never load.
        if (dy > 0) {
            // The loading view doubles as the in-progress guard. It becomes visible before
            // loadMore, so further scrolls skip until it is GONE.
            if (fragment.loadingView.getVisibility() == View.GONE) {
                fragment.visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                fragment.totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // The cast requires a LinearLayoutManager. Example: 6 visible + first position 14
                // >= 20 total triggers loading.
                fragment.firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                AllCollectionsType4Adapter allCollectionsType4Adapter = (AllCollectionsType4Adapter) recyclerView.getAdapter();
                // last item reached and more may follow: show progress and load the next page
                if (fragment.visibleItemCount + fragment.firstVisibleItemPosition >= fragment.totalItemCount && !allCollectionsType4Adapter.endReached) {
                    fragment.loadingView.setVisibility(View.VISIBLE);
                    fragment.loadMore(allCollectionsType4Adapter);
                }
            }
        }
    }
}
