package com.belrito.base.fragment;

/**
 * The customer's account page: profile, orders, settings and logout.
 */
public final class CommonProfileFragment extends BaseFragment {
}
