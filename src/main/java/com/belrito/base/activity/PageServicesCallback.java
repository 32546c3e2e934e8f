/*
 * Builds a product screen's info tabs once two separate loads have finished. One instance holds
 * the activity, product, web view and tab layout, and builds the tabs in onComplete. Another
 * instance holds the two shared load flags and a reference to the first one, and is the callback
 * for the id half's page fetch. That callback sets its own flag and calls the builder when the tag
 * half's flag is already set. TabPagesCallback does the mirror image, so whichever half finishes
 * second starts the build. tabPages reads the theme config and the locally stored pages, so those
 * pages must be stored before the build runs.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.belrito.base.model.Page;
import com.belrito.base.model.Product;
import com.belrito.base.service.ResultCallback;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;

import io.realm.Realm;
import io.swagger.client.model.ThemeConfigDTO;
import kotlin.jvm.internal.Ref;
import storage.LocalData;

import java.util.ArrayList;
import java.util.List;

/**
 * The product screen's info tabs, built once their pages are loaded (onComplete); and, made with
 * the two load flags, the answer to the id half's page fetch: that half is loaded, and when the tag
 * half is too, the tabs are built.
 */
public final class PageServicesCallback implements ResultCallback {
    private final BaseProductDetailActivity activity;
    private final Product product;
    private final WebView webView;
    private final LinearLayout tabsLayout;
    /**
     * Shared with the tag half's callback: pagesLoaded is set here and tabPagesLoaded there, and
     * each side reads the other's flag.
     */
    private final Ref.BooleanRef pagesLoaded;
    private final Ref.BooleanRef tabPagesLoaded;
    private final PageServicesCallback onComplete;

    /**
     * Builder form: the flags and onComplete are left null, so only onComplete can run on an
     * instance made this way.
     */
    public PageServicesCallback(BaseProductDetailActivity activity, Product product, WebView webView, LinearLayout tabsLayout) {
        this.activity = activity;
        this.product = product;
        this.webView = webView;
        this.tabsLayout = tabsLayout;
        this.pagesLoaded = null;
        this.tabPagesLoaded = null;
        this.onComplete = null;
    }

    /**
     * Callback form: the activity argument is not kept, and onComplete here is the builder
     * instance, so only onResult can run on an instance made this way.
     */
    public PageServicesCallback(Activity activity, Ref.BooleanRef pagesLoaded, Ref.BooleanRef tabPagesLoaded, PageServicesCallback onComplete) {
        this.activity = null;
        this.product = null;
        this.webView = null;
        this.tabsLayout = null;
        this.pagesLoaded = pagesLoaded;
        this.tabPagesLoaded = tabPagesLoaded;
        this.onComplete = onComplete;
    }

    /**
     * Builds the tabs: the description, then one row per page that the product page's tabs name
     * (by page id or by the product's metafield) or that a "__tab" tag of the product names (by
     * handle), in that order, as far as those pages are stored; a row opens its page in the tab
     * screen.
     */
    public void onComplete(boolean loaded) {
        // The description tab is set up first, so the page rows added below follow it in the
        // layout.
        activity.setupProductInfoTabs(product, webView, tabsLayout);
        List<Page> pages = tabPages(product);
        for (int i = 0; i < pages.size(); i++) {
            BelritoTextView row = new BelritoTextView(activity, null);
            row.setText(pages.get(i).getTitle());
            // Converts 12 dp to pixels for this device and uses it on all four sides of the row.
            int padding = AppUtils.dpToPx(12, activity);
            row.setPadding(padding, padding, padding, padding);
            // A new intent is built for each row, so each click listener opens the tab screen at
            // its own index i in the list from tabPages, with that page's title.
            Intent intent = new Intent(activity, DetailTabDescriptionActivity.class)
                    .putExtra("productId", product.getId())
                    .putExtra("position", i)
                    .putExtra("title", pages.get(i).getTitle());
            row.setOnClickListener(view -> activity.startActivity(intent));
            tabsLayout.addView(row);
            // The layout is made visible only inside the loop, so with no stored tab pages it
            // keeps whatever visibility it had.
            tabsLayout.setVisibility(View.VISIBLE);
        }
    }

    /** The stored pages of the product's tabs, in the order of its tab rows. */
    public static List<Page> tabPages(Product product) {
        List<Page> pages = new ArrayList<>();
        ThemeConfigDTO.ProductPageConfig config = LocalData.getThemeConfig(Realm.getDefaultInstance()).getProductPageConfig();
        // A missing product-page config or tab list counts as no config tabs, and the tag tabs
        // below are still read.
        for (ThemeConfigDTO.Tab tab : config == null || config.getTabs() == null ? new ArrayList<ThemeConfigDTO.Tab>() : config.getTabs()) {
            // A PAGEID tab gives a bare page id, which is prefixed into the stored page's global
            // id. A PAGEREF_METAFIELD tab takes the page id from the product's metafield at the
            // tab's namespace and key. Any other type gives null and is skipped.
            String pageId = "PAGEID".equals(tab.getType()) ? "gid://shopify/Page/" + tab.getReference().getPageId()
                    : "PAGEREF_METAFIELD".equals(tab.getType())
                    ? BaseProductDetailActivity.getMetafieldValue(product, tab.getReference().getNamespace(), tab.getReference().getKey()) : null;
            Page page = pageId == null ? null : LocalData.findPage(pageId);
            // A tab whose page is not stored locally is left out rather than shown empty, so later
            // rows move up one position.
            if (page != null) {
                pages.add(page);
            }
        }
        for (String tag : product.getTags()) {
            // A tag needs both "__tab" and a colon, and the handle is the text after the first
            // colon up to the next one. E.g. "size__tab:size-guide" gives "size-guide", and only
            // the first page with that handle is taken.
            if (tag.contains("__tab") && tag.contains(":")) {
                Page page = Realm.getDefaultInstance().where(Page.class).equalTo("handle", tag.split(":")[1]).findFirst();
                if (page != null) {
                    pages.add(page);
                }
            }
        }
        return pages;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        // Neither result nor success is read, so a failed fetch also marks this half as loaded.
        pagesLoaded.element = true;
        if (tabPagesLoaded.element) {
            onComplete.onComplete(true);
        }
    }
}
