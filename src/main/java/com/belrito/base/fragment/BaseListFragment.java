package com.belrito.base.fragment;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * The base of the product list pages, and the list style their cells share.
 */
public class BaseListFragment extends Fragment {
    /** The setup's list style ("SQUARE" or another), read from the setup by the first cell that needs it. */
    public static String listStyle;

    /** A list image fills its cell, cropped at its centre. */
    public static void styleImage(ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
