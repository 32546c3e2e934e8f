package com.belrito.base.fragment.filters;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The filter screen's category page: its list, item count, spinner and error view.
 */
public final class FilterCategoriesFragment extends Fragment {
    public View progressBar;
    public TextView itemCountText;
    public RecyclerView recyclerView;
    public View errorView;
}
