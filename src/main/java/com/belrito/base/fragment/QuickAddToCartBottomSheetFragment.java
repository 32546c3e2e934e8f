/*
 * Inflates the quick add-to-cart layout and keeps its highlight view in a public field that other
 * code can reach once onCreateView has run; before that the field is null.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrito.R;

/**
 * The quick add-to-cart sheet; highlightView flashes when a variant is picked.
 */
public final class QuickAddToCartBottomSheetFragment extends Fragment {
    public View highlightView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_add_to_cart, container, false);
        highlightView = view.findViewById(R.id.highlightView);
        return view;
    }
}
