package com.belrito.base.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A product's reviews page: its content, footer and struck-through price.
 */
public final class CommonReviewFragment extends Fragment {
    public View contentLayout;
    public TextView strikeText;
    public View footerLayout;
}
