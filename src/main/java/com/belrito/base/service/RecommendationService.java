/*
 * Builds Nosto request URLs, sends recommendation requests on one shared Volley queue, and turns
 * the ids in their answers into a single aliased storefront query whose stored products reach the
 * screen's SwitchCallback through ProductQueryCallback. Each path ends in that same callback:
 * products on success, an empty failure otherwise.
 */
package com.belrito.base.service;

import android.net.Uri;

import app.storefront.ShopifyQuery;
import app.ui.callbacks.SwitchCallback;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;
import com.google.gson.internal.bind.AnalyticsHub;

import org.json.JSONArray;
import org.json.JSONObject;

import storefront.StorefrontState;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommendation services (Rebuy, Nosto): their request queue, their URLs, and the products
 * they name, fetched from the storefront and handed to the product screen's callback.
 */
public final class RecommendationService {
    private static final String NOSTO = "https://api.nosto.com/v1/recommendations";
    /**
     * Shared by every request here, made lazily and guarded by the synchronized getter.
     */
    private static RequestQueue requestQueue;

    private RecommendationService() {
    }

    /** The recommendation requests' queue, made on first use. */
    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built from the application object rather than an Activity, so the queue is not tied
            // to any one screen.
            requestQueue = Volley.newRequestQueue(BelritoApplication.instance);
        }
        return requestQueue;
    }

    /** Nosto's best sellers of the list with that id, at most limit. */
    public static String buildTopListUrl(String limit, String id) {
        // For limit "10" and id "home" this gives the base address with path toplist/home and
        // query limit=10; the builder percent-encodes both values.
        return Uri.parse(NOSTO).buildUpon().appendPath("toplist").appendPath(id)
                .appendQueryParameter("limit", limit).build().toString();
    }

    /** Nosto's products related to the products with those ids, at most limit; null without ids. */
    public static String buildRelatedUrl(String limit, String id, ArrayList<String> productIds) {
        // Without ids there is nothing to relate to, so callers get null and must not send a
        // request with it.
        if (productIds.isEmpty()) {
            return null;
        }
        // The ids are joined with commas into one products parameter, so ["1","2"] becomes 1,2
        // before encoding.
        return Uri.parse(NOSTO).buildUpon().appendPath("related").appendPath(id)
                .appendQueryParameter("limit", limit)
                .appendQueryParameter("products", android.text.TextUtils.join(",", productIds)).build().toString();
    }

    /** Nosto's custom recommendation customId for the product, in the session. */
    public static String buildCustomUrl(String sessionToken, String customId, String productId) {
        return Uri.parse(NOSTO).buildUpon().appendPath("custom").appendPath(customId)
                .appendQueryParameter("session", sessionToken)
                .appendQueryParameter("product", productId).build().toString();
    }

    /** Asks Nosto for a session; the callback hears its token (or the failure). */
    public static void requestSession(SessionCallback callback) {
        // optString gives "" when the answer has no session field, which is still reported as
        // success.
        getRequestQueue().add(new JsonObjectRequest(Request.Method.GET, NOSTO + "/session", null,
                response -> callback.onResult(new Object[] {response.optString("session")}, true),
                error -> callback.onResult(new Object[] {error}, false)));
    }

    /** Asks the service at url for products ({"products":[{"id":...}]}); the callback hears them. */
    public static void requestProducts(String url, SwitchCallback callback) {
        // Handles ids as the Rebuy listener does, but read from "products"; a missing array ends
        // in a failure.
        getRequestQueue().add(new JsonObjectRequest(Request.Method.GET, url, null,
                response -> loadProducts(productIds(response.optJSONArray("products"), "id"), callback),
                error -> callback.onCallback(new Object[0], false)));
    }

    /** The numeric product ids at key in the items ("" for an item without one). */
    static List<String> productIds(JSONArray items, String key) {
        List<String> ids = new ArrayList<>();
        // A null array yields an empty list, since the null check sits in the loop condition.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // Items that are not objects still add "", so each id keeps its position.
            ids.add(item == null ? "" : item.optString(key));
        }
        return ids;
    }

    /**
     * Fetches the products with those numeric ids from the storefront (one aliased node each), stores
     * them and hands them to the callback; none at all, or the storefront's failure, gives it a failure.
     */
    static void loadProducts(List<String> numericIds, SwitchCallback callback) {
        // An empty list fails at once, without any storefront call.
        if (numericIds.isEmpty()) {
            callback.onCallback(new Object[0], false);
            return;
        }
        StorefrontState.QueryText query = StorefrontState.buildQuery(AppUtils.getQueryRoot(), root -> {
            for (int i = 0; i < numericIds.size(); i++) {
                ((ShopifyQuery) root.withAlias("p" + i)).addNode("gid://shopify/Product/" + numericIds.get(i), new AnalyticsHub(3));
            }
        });
        // ProductQueryCallback.store reads every top-level field of the data, so it picks up all
        // the aliased nodes.
        BelritoApplication.instance.graphClient.queryGraph(query).enqueue(new ProductQueryCallback(query, callback, 2));
    }
}
