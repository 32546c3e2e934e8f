/*
 * Lists one filter option's values plus a final row with the product count. A tap on a value
 * toggles its "input" in the activity's selectedFilters, shows the spinner and reloads the filters
 * through a HierarchyFilterHolder. A tap on the count row acts as back. currentOption must be set
 * before the view is created, since onCreateView reads it.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.activity.CommonFiltersActivity;

import java.util.ArrayList;

import filtercallbacks.HierarchyFilterHolder;
import filtering.FilterTextFormatter;
import filtermodel.FilterOption;
import graphql.ResponseObject;

/**
 * The filter screen's page for one option's values: a tap chooses a value (or takes it back) and
 * the filters load again for the new choice; the last row, the number of products, goes back.
 */
public final class FilterHierarchyTypeFragment extends Fragment {
    public View progressBar;
    public FilterOption currentOption;
    /**
     * Starts empty so it is never null. onCreateView replaces it, and the adapter's supplier reads
     * this field each time.
     */
    public ArrayList<Object> valueItems = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_hierarchy, container, false);
        progressBar = view.findViewById(R.id.filterValuesProgress);
        recyclerView = view.findViewById(R.id.filterValuesRecycler);
        CommonFiltersActivity screen = (CommonFiltersActivity) requireActivity();
        valueItems = FilterTextFormatter.buildValueItems(currentOption, screen.selectedFilters, FilterTextFormatter.formatCount(screen.resultItems));
        recyclerView.setLayoutManager(new LinearLayoutManager(screen));
        // Rows below the value count show the value text; the next row shows the count followed by
        // the search_filter_text_items string. With 2 values, rows 0 and 1 are values and row 2 is
        // the count.
        recyclerView.setAdapter(new FilterRowAdapter(() -> valueItems, position -> position < currentOption.values.size()
                ? (String) valueItems.get(position) : valueItems.get(position) + " " + getString(R.string.search_filter_text_items), position -> {
                    if (position >= currentOption.values.size()) {
                        screen.onBackPressed();
                        return;
                    }
                    String input = (String) ((ResponseObject) currentOption.values.get(position)).get("input");
                    // remove returns false when the input wasn't chosen, so this one step either
                    // takes a choice back or adds it.
                    if (!screen.selectedFilters.remove(input)) {
                        screen.selectedFilters.add(input);
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    screen.loadFilters(new HierarchyFilterHolder(this), 4);
                }));
        return view;
    }
}
