package com.belrito.base.fragment.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The loyalty programme's page: a web view showing the programme's widget for the shop.
 */
public final class CommonLoyaltyFragment extends Fragment {
    public WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        return webView;
    }

    /** The page that loads the programme's widget from its URL. */
    public String buildHtml(String url) {
        return "<html><body style=\"margin:0\"><iframe src=\"" + url
                + "\" style=\"border:0;width:100%;height:100%\"></iframe></body></html>";
    }
}
