/*
 * A ListDataHolder that only carries the page it was built with, held as a plain Object.
 */
package listeners;

import com.belrito.base.util.ListDataHolder;

/**
 * Carries the category page whose sort control is turned back on when a page of its list arrives.
 */
public final class SortEnableCallback implements ListDataHolder {
    public final Object fragment;

    public SortEnableCallback(Object fragment) {
        this.fragment = fragment;
    }
}
