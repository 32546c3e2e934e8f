package com.belrito.base.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The quick add-to-cart sheet; highlightView flashes when a variant is picked.
 */
public final class QuickAddToCartBottomSheetFragment extends Fragment {
    public View highlightView;
}
