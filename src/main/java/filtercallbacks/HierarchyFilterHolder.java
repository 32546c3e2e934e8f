/*
 * Wraps one FilterHierarchyTypeFragment reference in a final field fixed at construction, so a
 * load's result can be handed back to that page.
 */
package filtercallbacks;

import com.belrito.base.fragment.filters.FilterHierarchyTypeFragment;

/**
 * Holds the hierarchy filter page a load reports to.
 */
public final class HierarchyFilterHolder {
    public final FilterHierarchyTypeFragment fragment;

    public HierarchyFilterHolder(FilterHierarchyTypeFragment fragment) {
        this.fragment = fragment;
    }
}
