package com.belrito.base.fragment.filters;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import filtermodel.FilterOption;

/**
 * The filter screen's page for one option's values.
 */
public final class FilterHierarchyTypeFragment extends Fragment {
    public View progressBar;
    public FilterOption currentOption;
    public ArrayList<Object> valueItems = new ArrayList<>();
    public RecyclerView recyclerView;
}
