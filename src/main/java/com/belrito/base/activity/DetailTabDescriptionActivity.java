/*
 * Builds the product-tab screen. onCreate builds a TabLoadCallback from the extras. It calls
 * onResult at once, with true when the product is not found in the local store. showTab sets the
 * title, looks up the stored product's tab pages through PageServicesCallback.tabPages and loads
 * the page at the position. The no-argument showTab reads the same values from the intent.
 * progressView and the activity context are exposed for the add-to-cart flow.
 */
package com.belrito.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.R;
import com.belrito.base.model.Page;
import com.belrito.base.util.AppUtils;

import io.realm.Realm;
import storage.LocalData;

import java.util.List;

/**
 * One of the product's info tabs full screen (extras "productId", "position" and "title"): its
 * title and its page. A product that is not stored is fetched first.
 */
public final class DetailTabDescriptionActivity extends AppCompatActivity {
    public TextView titleView;
    public WebView webView;

    /** Shows the tab at the position among the product's tab pages, under its title. */
    public void showTab(int position, String title, String productId) {
        titleView.setText(title);
        // The product is found again in the default Realm by its global id, so it has to be stored
        // before this runs.
        List<Page> pages = PageServicesCallback.tabPages(LocalData.findProduct(Realm.getDefaultInstance(), AppUtils.toGlobalId(productId)));
        // A position past the last page leaves the web view unchanged with only the title set:
        // with two pages, position 2 loads nothing.
        if (position < pages.size()) {
            // The body is loaded as HTML text with no base URL, so relative links in it have
            // nothing to resolve against.
            webView.loadDataWithBaseURL(null, pages.get(position).getBody(), "text/html; charset=utf-8", "UTF-8", null);
        }
    }

    /** Shows the tab the screen was opened on. */
    public void showTab() {
        // A missing "position" extra gives 0, the first tab.
        showTab(getIntent().getIntExtra("position", 0), getIntent().getStringExtra("title"), getIntent().getStringExtra("productId"));
    }

    /** Shows a message in an alert (icon id, 0 for none). */
    public void showMessage(int iconId, String title, String message) {
        app.tasks.Navigator.showAlert(this, title, message, iconId, false);
    }

    /** A class-init marker that BoolTask reads (its value is unused). */
    public static int requestCode;
    /** The spinner shown while an add to cart runs. */
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tab_description);
        progressView = findViewById(R.id.progressView);
        titleView = findViewById(R.id.tabTitleTv);
        webView = findViewById(R.id.tabWebView);
        String productId = getIntent().getStringExtra("productId");
        // The flag passed is true exactly when the product is not found locally; kind 1 and the
        // same extras as showTab go into the callback.
        new TabLoadCallback(productId, this, getIntent().getStringExtra("title"), getIntent().getIntExtra("position", 0), 1)
                .onResult(LocalData.findProduct(Realm.getDefaultInstance(), AppUtils.toGlobalId(productId)) == null);
    }

    public View getProgressView() {
        return progressView;
    }

    public Context getActivityContext() {
        return this;
    }
}
