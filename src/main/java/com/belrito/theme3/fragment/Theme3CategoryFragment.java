package com.belrito.theme3.fragment;

import android.graphics.drawable.Animatable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrito.base.view.SortLayout;
import com.belrito.theme3.adapter.Theme3ItemListAdapter;

import java.util.List;

/**
 * Theme 3's product list of a category (or of a keyword): the products page by page, the filters
 * and the sort control.
 */
public final class Theme3CategoryFragment extends Fragment {
    public String categoryId;
    public String keywordListing;
    public Theme3ItemListAdapter itemAdapterTheme3;
    /** The storefront's filters for the list. */
    public List<?> shopifyFilters;
    /** Whether more products follow the ones shown. */
    public Boolean totalResultCount;
    /** The cursor (or page number) of the last page shown; null before the first. */
    public String tags;
    public int pageIndex;
    /** The button that opens the filters. */
    public View topView;
    public View indeterminateProgress;
    /** The first page's loading animation. */
    public Animatable pagination;
    public View productListByCurrency;
    public View noProducts;
    public SortLayout sortView;
    public FilterHandler filterHandler;

    /** Shows the filters button only while there are filters to choose from. */
    public void updateFilterView(View openFilter) {
        openFilter.setVisibility(shopifyFilters == null || shopifyFilters.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Takes the filter screen's results for a list screen, its owner. */
    public static final class FilterHandler {
        public final Object owner;

        public FilterHandler(Object owner) {
            this.owner = owner;
        }
    }
}
