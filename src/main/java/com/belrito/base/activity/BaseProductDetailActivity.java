/*
 * Shared behaviour for the product screens. initBase must run before getActivityContext or
 * mainHandler are used, because both are null until then. Event bus registration follows onStart
 * and onStop, so events reach the screen only while it is started. Description links go to
 * openLink, which asks the storefront about the handle, stores what it finds in Realm and then
 * hands over to DeepLinkRunnable. Paths it does not recognise go to handleUnresolvedLink, which
 * opens either search or the browser.
 */
package com.belrito.base.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.belrito.R;
import com.belrito.base.model.ApplicationConfig;
import com.belrito.base.model.Category;
import com.belrito.base.model.Product;
import com.belrito.base.model.ProductMetafield;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.ModelConverter;
import com.belrito.base.view.BelritoTextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.bind.AnalyticsHub;

import org.greenrobot.eventbus.EventBus;

import app.storefront.ResultVisitorTarget;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The product screens' base: the screen's context and main-thread handler, the size-chart request
 * queue, the instalment row, the product's info tabs, and the event bus, which the screen listens
 * to while it is started.
 */
public class BaseProductDetailActivity extends AppCompatActivity {
    /** The number of instalments a price is split into. */
    private static final int INSTALMENTS = 4;
    /** A class-init marker that SwitchCallback reads (its value is unused). */
    public static int classInitMarker;

    /**
     * Set to this activity by initBase; null before that.
     */
    private Context activityContext;
    /**
     * Posts to the main looper; created in initBase, so null before that.
     */
    public Handler mainHandler;
    /** The size-chart requests' queue, made on first use. */
    public RequestQueue requestQueue;

    /** Sets up what the screen's helpers use: its context and the main-thread handler. */
    public void initBase() {
        activityContext = this;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public Context getActivityContext() {
        return activityContext;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keep the two calls paired. EventBus
        // throws if a subscriber is registered twice, and this method does not check first.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The instalment row: with the store's instalment settings, the price split in four ("4 x 12.48
     * EUR"); without them (or without a price) the row is hidden.
     */
    public void setupInstalment(LinearLayout layout, Double amount, String currency, BelritoTextView title, ImageView image) {
        // Reads the first ApplicationConfig stored in the default Realm; with none stored, the row
        // is hidden.
        ApplicationConfig config = Realm.getDefaultInstance().where(ApplicationConfig.class).findFirst();
        if (config == null || config.realmGet$instalmentConfig() == null || amount == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        // Example: an amount of 50.00 gives 50.00 / 4 = 12.50. It is formatted with two decimals
        // in Locale.US, so the separator is a dot whatever the device locale, and the resource
        // string puts the count, that amount and the currency together.
        title.setText(getString(R.string.instalment_text, INSTALMENTS,
                String.format(Locale.US, "%.2f", amount / INSTALMENTS), currency));
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * The product's info tabs: its description, shown in the web view under the tabs row; a link
     * tapped in it opens through openLink.
     */
    public void setupProductInfoTabs(Product product, WebView webView, LinearLayout tabsLayout) {
        // TextUtils.isEmpty also covers a null description; the whole tabs row is hidden and the
        // web view is left unattached.
        if (TextUtils.isEmpty(product.getDescriptionHtml())) {
            tabsLayout.setVisibility(View.GONE);
            return;
        }
        webView.setWebViewClient(new StoriesWebViewClient(1));
        webView.loadDataWithBaseURL(null, product.getDescriptionHtml(), "text/html; charset=utf-8", "UTF-8", null);
        // This method attaches the web view itself, so it must not already have a parent; addView
        // throws IllegalStateException for a child that has one.
        tabsLayout.addView(webView);
        tabsLayout.setVisibility(View.VISIBLE);
    }

    /** The value of the product's metafield namespace.key, or null. */
    public static String getMetafieldValue(Product product, String namespace, String key) {
        // A product with no metafield list yields null instead of iterating.
        if (product.getMetafields() == null) {
            return null;
        }
        for (ProductMetafield metafield : product.getMetafields()) {
            // The comparison is exact and case-sensitive, and the first match wins, so a repeated
            // namespace and key pair returns the earliest value.
            if (namespace.equals(metafield.getNamespace()) && key.equals(metafield.getKey())) {
                return metafield.getValue();
            }
        }
        return null;
    }

    /** The page the description is shown in: {{image}} and {{html}} stand for the product's image and text. */
    public String getPageTemplate() {
        // The placeholders are left for callers to replace; this string does no substitution.
        return "<html><body><img src=\"{{image}}\"/>{{html}}</body></html>";
    }

    /** Opens the product's screen (nothing for a product not stored). */
    public void openProduct(Product product) {
        // A null product is ignored, so callers can pass a lookup result straight in.
        if (product == null) {
            return;
        }
        // The screen class comes from AppUtils.getActivityClass under the key "productDetail", and
        // the product is passed only by its id under "productId".
        Intent intent = new Intent(this, AppUtils.getActivityClass("productDetail", true));
        intent.putExtra("productId", product.getId());
        startActivity(intent);
    }

    /**
     * Opens a link of the description: a collection (/collections/handle) or a product
     * (/products/handle) is asked of the storefront, stored when it has it, and opened through
     * DeepLinkRunnable, which opens the whole catalogue for the collection "all"; any other link
     * goes to handleUnresolvedLink.
     */
    public void openLink(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Only paths of exactly two segments are looked up. For example, /collections/summer is a
        // category and /products/red-shirt a product, while /collections alone or
        // /collections/summer/x go to handleUnresolvedLink.
        boolean category = segments.size() == 2 && "collections".equals(segments.get(0));
        if (!category && !(segments.size() == 2 && "products".equals(segments.get(0)))) {
            handleUnresolvedLink(uri);
            return;
        }
        String handle = segments.get(1);
        // The query's root field and the key read back from the answer are the same word, so the
        // response lookup matches the query.
        String root = category ? "collection" : "product";
        // The non-cancellable spinner blocks input while the lookup runs; it is passed on to
        // DeepLinkRunnable, and this method never dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).show();
        // JsonPrimitive serialises the handle as a quoted, escaped JSON string. For the handle
        // summer, the collection query becomes {collection(handle:"summer"){id,handle,title}}.
        StringBuilder query = new StringBuilder("{").append(root).append("(handle:").append(new JsonPrimitive(handle)).append("){id,handle,title");
        if (!category) {
            query.append(",__typename,");
            // For a product, ",__typename," is appended and the same builder is then given to
            // AnalyticsHub.defineProduct through ResultVisitorTarget 26, before the closing braces
            // are added.
            new AnalyticsHub(3).defineProduct(new ResultVisitorTarget(26, query));
        }
        query.append("}}");
        RequestService.loadCollections(query.toString(), (results, success) -> {
            // A failed request or a null root in the answer counts as unknown; DeepLinkRunnable
            // still runs, with known false.
            JsonElement found = success ? ((JsonObject) results[0]).get(root) : null;
            boolean known = found != null && !found.isJsonNull();
            if (known && category) {
                Category stored = new Category();
                // The storefront id is stored as both id and categoryID, together with the handle
                // from the link and the returned title.
                stored.setId(found.getAsJsonObject().get("id").getAsString());
                stored.setCategoryID(stored.getId());
                stored.setHandle(handle);
                stored.setName(found.getAsJsonObject().get("title").getAsString());
                Realm realm = Realm.getDefaultInstance();
                // copyToRealmOrUpdate must run inside a Realm write transaction, hence the begin
                // and commit around it.
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(stored);
                realm.commitTransaction();
            } else if (known) {
                // A product is converted to the stored model and saved through
                // saveProductPreservingFlags.
                app.support2.AppUtils.saveProductPreservingFlags(ModelConverter.toRealmList(
                        Collections.singletonList(new app.storefront.Product(found.getAsJsonObject()))).get(0));
            }
            (category ? new DeepLinkRunnable(dialog, known, handle, this, uri) : new DeepLinkRunnable(dialog, known, this, handle, uri)).run();
        });
    }

    /**
     * A link that names no stored category or product: a search (/search?q=...) opens in the search
     * screen, anything else in the browser.
     */
    public void handleUnresolvedLink(Uri uri) {
        List<String> segments = uri.getPathSegments();
        Intent intent;
        // Any path whose first segment is "search" opens search with the q parameter, which is
        // null when the link has none. Everything else, including an empty path, goes to an
        // ACTION_VIEW intent.
        if (!segments.isEmpty() && "search".equals(segments.get(0))) {
            intent = new Intent(this, IntegrationSearchFilterActivity.class);
            intent.putExtra("query", uri.getQueryParameter("q"));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        startActivity(intent);
    }

    /** The values joined with commas ("" for none). */
    public static String joinValues(List<String> values) {
        // Example: [S, M, L] gives "S,M,L"; an empty list also gives "".
        return values == null ? "" : TextUtils.join(",", values);
    }

    /** A class-init marker that BoolTask reads (its value is unused). */
    public static int requestCode;
}
