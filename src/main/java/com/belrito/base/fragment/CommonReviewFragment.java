/*
 * Inflates the reviews layout and keeps its content, footer and struck-through price views in
 * public fields for other code to fill.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrito.R;

/**
 * A product's reviews page: its content, footer and struck-through price.
 */
public final class CommonReviewFragment extends Fragment {
    public View contentLayout;
    public TextView strikeText;
    public View footerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up once, and the fields stay null before onCreateView has run.
        View view = inflater.inflate(R.layout.fragment_common_review, container, false);
        contentLayout = view.findViewById(R.id.contentLayout);
        strikeText = view.findViewById(R.id.strikeText);
        footerLayout = view.findViewById(R.id.footerLayout);
        return view;
    }
}
