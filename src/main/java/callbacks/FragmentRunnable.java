/*
 * Settles an order screen that has nothing to list, by kind.
 */
package callbacks;

import android.view.View;

import com.belrito.base.fragment.CommonOrderFragment;

/**
 * Order list outcomes with nothing to list: kind 1 (no orders) shows the empty view, kind 2 (a
 * failure without a message) hides the progress only.
 */
public final class FragmentRunnable implements Runnable {
    public final CommonOrderFragment fragment;
    public final int kind;

    public FragmentRunnable(CommonOrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind hides the progress bar.
        fragment.progressBar.setVisibility(View.GONE);
        // Only kind 1 shows the empty view; any other kind leaves its visibility as it was.
        if (kind == 1) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
