package com.belrito.base.service;

import java.util.concurrent.Executors;

import java.util.concurrent.ExecutorService;

import java.util.Collections;

import storefront.StorefrontServer;

import requests.ProductSingleFetchCallback;

import com.google.gson.JsonObject;

import com.google.gson.JsonElement;

import com.belrito.base.util.ModelConverter;

import com.belrito.base.model.ProductVariant;

import app.storefront.ShopifyQuery;

import android.os.Looper;

import android.os.Handler;

import java.util.HashMap;

import java.util.ArrayList;

import querysupport.GraphQlValueFactory;

import query.ObservableBuilder;

import graphql.GraphId;

import com.belrito.base.util.AppUtils;

import com.belrito.base.activity.GraphQlQueryWriter;

import app.storefront.MutationQuery;

import app.storefront.CartLineItem;

import com.belrito.BelritoApplication;

import java.util.Map;

/**
 * The app's requests to its back ends, and the login token they leave behind.
 */
public final class RequestService {
    private RequestService() {
    }

    /** Keeps the customer's login token in the app's preferences ("loginToken", cleared on logout). */
    public static void saveAccessToken(String accessToken) {
        BelritoApplication.instance.preferences.edit().putString("loginToken", accessToken).apply();
    }

    /** Fetches the app's settings again with these request headers, then tells callback. */
    public static void fetchSettings(Map<String, String> headers, ResultCallback callback) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            BelritoApplication.instance.apiClient.addDefaultHeader(header.getKey(), header.getValue());
        }
        AppConfigService.loadAppConfig(callback);
    }

    /**
     * Creates the customer's cart on the storefront, holding the request's line: the app keeps the
     * cart and the request's callback hears how it went. (The storefront call takes no headers.)
     */
    public static void createCart(HashMap<String, String> headers, CartAddRequest request) {
        MutationQuery mutation = ObservableBuilder.buildMutation(AppUtils.getQueryContext(), request);
        BelritoApplication.instance.graphClient.mutateGraph(mutation).enqueue(new RetrofitCallback(mutation, request.callback, 4));
    }

    /** Adds the variant to the customer's cart (created first when there is none); callback hears how it went. */
    public static void addItemToCart(ResultCallback callback, String variantId, int quantity) {
        if (BelritoApplication.instance.cart == null) {
            createCart(new HashMap<>(), new CartAddRequest(variantId, quantity, null, callback));
            return;
        }
        CartLineItem line = new CartLineItem(new GraphId(variantId));
        line.quantity = GraphQlValueFactory.of(quantity);
        ArrayList<CartLineItem> lines = new ArrayList<>();
        lines.add(line);
        MutationQuery mutation = ObservableBuilder.buildMutation(AppUtils.getQueryContext(),
                new SellingPlanRequestBuilder(lines, new GraphQlQueryWriter(19), 2));
        BelritoApplication.instance.graphClient.mutateGraph(mutation).enqueue(new RetrofitCallback(mutation, callback, 4));
    }

    private static final ExecutorService FETCHER = Executors.newSingleThreadExecutor();

    /**
     * Fetches the product with this global id from the storefront and stores it, then tells the
     * callback on the main thread: ([the stored product], true), or ([], false) when the store has
     * no product under that id. The type says what is fetched; only products are.
     */
    public static void fetchById(ResultCallback callback, String globalId, int type) {
        StringBuilder text = new StringBuilder("{");
        new ProductSingleFetchCallback(globalId).onRequest(new ShopifyQuery(text));
        text.append('}');
        Handler main = new Handler(Looper.getMainLooper());
        FETCHER.submit(() -> {
            app.storefront.Product node;
            try {
                JsonElement found = StorefrontServer.execute(text.toString()).get("node");
                node = found == null || found.isJsonNull() ? null : new app.storefront.Product(found.getAsJsonObject());
            } catch (Exception e) {
                node = null;
            }
            app.storefront.Product fetched = node;
            main.post(() -> {
                if (fetched == null) {
                    callback.onResult(new Object[0], false);
                    return;
                }
                com.belrito.base.model.Product product = ModelConverter.toRealmList(Collections.singletonList(fetched)).get(0);
                app.support2.AppUtils.saveProductPreservingFlags(product);
                callback.onResult(new Object[] {product}, true);
            });
        });
    }

    /**
     * Asks the storefront for the variant of a product that has the given options: params holds
     * "productId" (the product's global id) and, for each option, its name and the value wanted.
     * The callback, on the main thread, gets ([the variant], true), or ([], false) when no variant
     * has all those values.
     */
    public static void fetchWithParams(HashMap<String, String> params, ResultCallback callback) {
        String productId = params.get("productId");
        String query = "{node(id:\"" + productId.replace("\"", "\\\"") + "\"){id,... on Product{title,"
                + "variants(first:250){edges{node{id,title,selectedOptions{name,value}}}}}}}";
        Handler main = new Handler(Looper.getMainLooper());
        FETCHER.submit(() -> {
            ProductVariant match = null;
            try {
                JsonObject product = StorefrontServer.execute(query).getAsJsonObject("node");
                for (JsonElement edge : product.getAsJsonObject("variants").getAsJsonArray("edges")) {
                    JsonObject node = edge.getAsJsonObject().getAsJsonObject("node");
                    Map<String, String> options = new HashMap<>();
                    for (JsonElement option : node.getAsJsonArray("selectedOptions")) {
                        options.put(option.getAsJsonObject().get("name").getAsString(), option.getAsJsonObject().get("value").getAsString());
                    }
                    boolean matches = true;
                    for (Map.Entry<String, String> wanted : params.entrySet()) {
                        if (!"productId".equals(wanted.getKey()) && !wanted.getValue().equals(options.get(wanted.getKey()))) {
                            matches = false;
                        }
                    }
                    if (matches) {
                        match = new ProductVariant();
                        match.setId(node.get("id").getAsString());
                        match.setProductId(productId);
                        match.setTitle(node.get("title").getAsString());
                        match.setProductTitle(product.get("title").getAsString());
                        break;
                    }
                }
            } catch (Exception e) {
                match = null;
            }
            ProductVariant found = match;
            main.post(() -> callback.onResult(found == null ? new Object[0] : new Object[] {found}, found != null));
        });
    }
}
