/*
 * Shows a size guide: the layout's title comes from the "title" extra, its web view loads the
 * "url" extra, and the back button's clicks go to a ViewClickDispatcher.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.R;

/**
 * The screen that shows a product's size guide: the chart's title and its page (extras "title" and
 * "url"), with a back button.
 */
public final class SizeGuideActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_guide);
        findViewById(R.id.sizeGuideBack).setOnClickListener(new ViewClickDispatcher(this, 2));
        ((TextView) findViewById(R.id.sizeGuideTitle)).setText(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.sizeGuideWebView);
        // Both extras are read from the launching intent on every create, so a recreated screen
        // loads the page again.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
