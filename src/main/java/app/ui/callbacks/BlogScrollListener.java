/*
 * Asks the blog fragment for its next page once the list can no longer scroll down. Before calling
 * loadMore, each scroll callback checks three fragment flags: no load is running, the last page
 * has not been reached, and pagination is enabled.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.fragment.CommonBlogFragment;

public final class BlogScrollListener extends RecyclerView.OnScrollListener {
    public final CommonBlogFragment fragment;

    public BlogScrollListener(CommonBlogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // bottom reached while idle and more pages are available
        if (!fragment.loading && !fragment.lastPageReached && fragment.paginationEnabled && !recyclerView.canScrollVertically(1)) {
            fragment.loadMore();
        }
    }
}
