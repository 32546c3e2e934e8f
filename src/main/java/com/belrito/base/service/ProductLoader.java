/*
 * Looks each fetched product up in Realm so the shown list holds stored copies, reads the paging
 * state from the connection, and posts everything to the listener from the UI thread.
 */
package com.belrito.base.service;

import android.app.Activity;

import app.storefront.ProductConnection;
import app.support2.AppUtils;
import com.belrito.base.model.Product;
import com.belrito.base.util.ResultListener;

import graphql.ResponseObject;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

/**
 * Runs once a page of storefront products is stored: adds the stored products to the list shown
 * so far and hands it, with the page's last cursor and its has-next flag, to the listener on the
 * UI thread. The product it is built with plays no part here.
 */
public final class ProductLoader implements Runnable {
    private final RealmList<Object> productList;
    private final ProductConnection connection;
    private final Activity activity;
    private final List<?> products;
    private final ResultListener listener;

    public ProductLoader(RealmList<Object> productList, ProductConnection connection, Activity activity, List<?> products, Product product, ResultListener listener) {
        this.productList = productList;
        this.connection = connection;
        this.activity = activity;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public void run() {
        Realm realm = Realm.getDefaultInstance();
        for (Object node : products) {
            // Each storefront node is matched to its stored copy by the id's string form; the list
            // passed in is appended to, not replaced, so products already in it stay.
            productList.add(AppUtils.findProductById(realm, ((app.storefront.Product) node).getId().toString()));
        }
        List<?> edges = (List<?>) connection.get("edges");
        // The last edge's cursor is where the next page request starts; the page must hold at
        // least one edge.
        String cursor = (String) ((ResponseObject) edges.get(edges.size() - 1)).get("cursor");
        Boolean hasNextPage = connection.pageInfo().getHasNextPage();
        // The listener is called through runOnUiThread, since it may touch views; the last two
        // arguments are always null and 0.
        activity.runOnUiThread(() -> listener.onResult(productList, cursor, hasNextPage, null, 0));
    }
}
