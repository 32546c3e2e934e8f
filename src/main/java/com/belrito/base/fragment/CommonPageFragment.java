/*
 * Shows a stored web page with a bottom bar that hides and returns with scrolling. onCreateView
 * binds the web view and the bar. It routes each vertical scroll change to MultiCallback 6 and
 * posts TaskRunner 17 with the "pageId" argument to load the page. The bar's state is kept in
 * isBottomBarHidden, which showBottomBar resets.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.callback.MultiCallback;
import app.dispatch.TaskRunner;
import com.belrito.R;
import com.belrito.base.model.Page;

/**
 * A web-content page: loads the stored page named by "pageId" into its web view.
 */
public final class CommonPageFragment extends BaseFragment {
    public Page page;
    public WebView webView;
    public View bottomBar;
    public boolean isBottomBarHidden;
    public long animationDuration = 300;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_page, container, false);
        webView = view.findViewById(R.id.pageWebView);
        bottomBar = view.findViewById(R.id.pageBottomBar);
        // Scrolling down slides the bottom bar out; scrolling up brings it back (MultiCallback 6).
        MultiCallback scrollCallback = new MultiCallback(this, 6);
        // Only the new and old vertical offsets are passed on. View.setOnScrollChangeListener
        // needs API level 23 or later.
        webView.setOnScrollChangeListener((scrolled, x, y, oldX, oldY) -> scrollCallback.onScrollChanged(y, oldY));
        // A missing arguments bundle gives a null pageId instead of the exception that
        // requireArguments would throw.
        String pageId = getArguments() == null ? null : getArguments().getString("pageId");
        // Posting to the view defers the load until after onCreateView returns, and it runs on the
        // main thread once the view is attached.
        view.post(new TaskRunner(17, this, pageId));
        return view;
    }

    /** Shows the bottom bar again. */
    public void showBottomBar() {
        // The flag and the visibility are changed together, so the hidden state matches what is on
        // screen.
        isBottomBarHidden = false;
        bottomBar.setVisibility(View.VISIBLE);
    }
}
