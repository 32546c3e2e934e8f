/*
 * Builds the filter screen's first page inside a CommonFiltersActivity host, which it casts, so it
 * must live there. The option rows are read from the activity's filterOptions through a
 * FilterRowAdapter. Loading starts with a CategoryFilterHolder that is given this fragment.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.activity.CommonFiltersActivity;

import filtercallbacks.CategoryFilterHolder;
import filtermodel.FilterOption;

/**
 * The filter screen's first page: its filters, each opening the page of its values, the number of
 * products the chosen values give, a spinner while they load and an error view when they can't.
 */
public final class FilterCategoriesFragment extends Fragment {
    /**
     * Set in onCreateView, so these stay null until the view exists.
     */
    public View progressBar;
    public TextView itemCountText;
    public RecyclerView recyclerView;
    public View errorView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_categories, container, false);
        progressBar = view.findViewById(R.id.filterProgress);
        itemCountText = view.findViewById(R.id.filterItemCount);
        errorView = view.findViewById(R.id.filterError);
        recyclerView = view.findViewById(R.id.filterOptionsRecycler);
        CommonFiltersActivity screen = (CommonFiltersActivity) requireActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(screen));
        // The supplier reads filterOptions afresh on each count, so a list replaced in the
        // activity shows at the next refresh. Each row shows its option's label.
        recyclerView.setAdapter(new FilterRowAdapter(() -> screen.filterOptions,
                position -> ((FilterOption) screen.filterOptions.get(position)).label, position -> {
                    // currentOption is set before the page is shown because that page's
                    // onCreateView reads it.
                    FilterHierarchyTypeFragment values = new FilterHierarchyTypeFragment();
                    values.currentOption = (FilterOption) screen.filterOptions.get(position);
                    screen.showFragment(R.id.filtersContainer, screen, values, null, (short) 0);
                }));
        screen.loadFilters(new CategoryFilterHolder(this), 3);
        return view;
    }
}
