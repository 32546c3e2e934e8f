/*
 * Gives every page three accessors that return the fragment's own context or host activity, which
 * Fragment returns as null while the page is not attached.
 */
package com.belrito.base.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's pages (fragments).
 */
public class BaseFragment extends Fragment {
    /** The context the page is shown in. */
    public Context getmContext() {
        return getContext();
    }

    /** The context the page is shown in, under the name the dispatchers call. */
    public Context appContext() {
        return getContext();
    }

    /** The screen the page is in. */
    public Activity getHostActivity() {
        return getActivity();
    }
}
