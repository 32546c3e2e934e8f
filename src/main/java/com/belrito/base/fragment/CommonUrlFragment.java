/*
 * Holds the web page's views and the bottom bar's state. showBottomBar clears the hidden flag and
 * makes the bar visible, so bottomBar must be set before it is called.
 */
package com.belrito.base.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * A web page with a back/forward bottom bar that slides away while scrolling down.
 */
public final class CommonUrlFragment extends Fragment {
    public boolean isBottomBarHidden;
    public View bottomBar;
    public WebView webView;
    public long animationDuration = 300L;

    /** Shows the bottom bar again. */
    public void showBottomBar() {
        isBottomBarHidden = false;
        bottomBar.setVisibility(View.VISIBLE);
    }
}
