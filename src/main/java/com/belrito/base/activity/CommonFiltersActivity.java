package com.belrito.base.activity;

import java.util.ArrayList;
/**
 * The filters and sort order of a product list; its choice goes back to the list.
 */
public final class CommonFiltersActivity extends BelritoBaseActivity {

    /** The number of products the chosen filters give. */
    public int resultItems;
    /** The filter options loaded for the list. */
    public ArrayList<Object> filterOptions = new ArrayList<>();
    /** The chosen filters. */
    public ArrayList<Object> selectedFilters = new ArrayList<>();
}
