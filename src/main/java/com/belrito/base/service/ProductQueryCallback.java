/*
 * Turns a storefront product query's JSON into stored Realm products: onResponse checks for errors
 * and calls store, which collects every product in the data, saves each one and reads it back, so
 * the callback gets managed copies in one RealmList.
 */
package com.belrito.base.service;

import app.ui.callbacks.SwitchCallback;
import com.belrito.base.model.Product;
import com.belrito.base.util.ModelConverter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.Query;
import com.shopify.graphql.support.TopLevelResponse;

import io.realm.RealmList;
import storefront.GraphCall;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The storefront's answer to a product query (the recommendations): the products it lists are
 * stored and handed to the callback as one list; errors, or no answer, give it a failure.
 */
public final class ProductQueryCallback implements GraphCall.Callback {
    public final Query<?> query;
    public final SwitchCallback callback;
    public final int kind;

    public ProductQueryCallback(Query<?> query, SwitchCallback callback, int kind) {
        this.query = query;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(TopLevelResponse response) {
        if (!response.getErrors().isEmpty()) {
            callback.onCallback(new Object[0], false);
            return;
        }
        // The single result slot holds the whole RealmList, so the callback reads the products as
        // result[0].
        callback.onCallback(new Object[] {store(response.getData())}, true);
    }

    /** Stores the products a product query's data lists, and gives them as stored. */
    public static RealmList<Product> store(JsonObject data) {
        List<app.storefront.Product> nodes = new ArrayList<>();
        // Every top-level field is scanned, so both shapes work: a list field such as
        // productRecommendations adds each element, and aliased single fields such as p0 and p1
        // add one product each.
        for (java.util.Map.Entry<String, JsonElement> entry : data.entrySet()) {
            JsonElement root = entry.getValue();
            if (root.isJsonArray()) {
                for (JsonElement node : root.getAsJsonArray()) {
                    nodes.add(new app.storefront.Product(node.getAsJsonObject()));
                }
            } else if (root.isJsonObject()) {
                nodes.add(new app.storefront.Product((JsonObject) root));
            }
        }
        RealmList<Product> products = new RealmList<>();
        for (Product product : ModelConverter.toRealmList(nodes)) {
            // Saving first and then reading by id returns the stored product, with its flags kept,
            // rather than the fresh conversion.
            app.support2.AppUtils.saveProductPreservingFlags(product);
            products.add(app.support2.AppUtils.findProductById(io.realm.Realm.getDefaultInstance(), product.getId()));
        }
        return products;
    }

    @Override
    public void onFailure(IOException error) {
        callback.onCallback(new Object[0], false);
    }
}
