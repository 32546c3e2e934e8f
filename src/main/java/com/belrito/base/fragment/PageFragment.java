/*
 * Inflates the page layout and fills its title view from the "title" argument. requireArguments
 * throws when no arguments were set, so they must be supplied before the view is created.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrito.base.R;

/**
 * A page opened from the menu: it shows the entry's title.
 */
public final class PageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, container, false);
        TextView title = view.findViewById(R.id.pageTitleTv);
        title.setText(requireArguments().getString("title"));
        return view;
    }
}
