/*
 * Shows the loyalty widget in a web view with JavaScript on and this fragment exposed to the page
 * as window.loyalty. The widget URL from AppConfig goes to TaskRunnable together with whether it
 * was found. buildHtml wraps a URL in a full-size borderless iframe page, and showAlert moves the
 * page's calls onto the UI thread.
 */
package com.belrito.base.fragment.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.dispatch2.DispatchTask;
import app.dispatch3.TaskRunnable;
import com.belrito.base.model.AppConfig;

/**
 * The loyalty programme's page: a web view showing the programme's widget for the shop (the
 * "loyalty" integration's "widgetUrl"); the widget's messages show as alerts.
 */
public final class CommonLoyaltyFragment extends Fragment {
    public WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface, here showAlert, can be called from the page.
        webView.addJavascriptInterface(this, "loyalty");
        String url = AppConfig.getIntegrationValue("loyalty", "widgetUrl");
        new TaskRunnable(this, new Object[] {url}, url != null, 5).run();
        return webView;
    }

    /** The page that loads the programme's widget from its URL. */
    public String buildHtml(String url) {
        return "<html><body style=\"margin:0\"><iframe src=\"" + url
                + "\" style=\"border:0;width:100%;height:100%\"></iframe></body></html>";
    }

    /** The widget's message to the shopper (window.loyalty.showAlert): an alert, then the widget steps back. */
    @JavascriptInterface
    public void showAlert(String title, String message) {
        // Calls from the page arrive on a web view thread, not the UI thread, so the work is
        // posted with runOnUiThread.
        requireActivity().runOnUiThread(new DispatchTask(this, title, message, 8));
    }
}
