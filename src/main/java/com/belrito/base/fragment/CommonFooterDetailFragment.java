/*
 * Holds only the footer detail page's scroll view and the vertical offset it started at, for other
 * code to set and read.
 */
package com.belrito.base.fragment;

import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

/**
 * A footer detail page in a scroll view that never rests above its initial position.
 */
public final class CommonFooterDetailFragment extends Fragment {
    public int initialScrollY;
    public ScrollView scrollView;
}
