/*
 * Wraps one FilterCategoriesFragment reference in a final field, so a load callback can reach the
 * page it reports to.
 */
package filtercallbacks;

import com.belrito.base.fragment.filters.FilterCategoriesFragment;

/**
 * Holds the category filter page a load reports to.
 */
public final class CategoryFilterHolder {
    public final FilterCategoriesFragment fragment;

    public CategoryFilterHolder(FilterCategoriesFragment fragment) {
        this.fragment = fragment;
    }
}
