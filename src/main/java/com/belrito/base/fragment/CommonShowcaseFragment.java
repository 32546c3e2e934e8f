package com.belrito.base.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The showcase screen; its barcode scan result opens the search.
 */
public final class CommonShowcaseFragment extends Fragment {
    public static String cornerType;

    /** The shown view; its context starts the search. */
    public View navigator;
}
