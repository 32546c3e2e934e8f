package com.belrito.base.fragment;

import android.content.Context;
/**
 * The customer's account page: profile, orders, settings and logout.
 */
public final class CommonProfileFragment extends BaseFragment {

    /** The context the page's dialogs are shown in. */
    public Context getHostContext() {
        return getContext();
    }
}
