/*
 * Handles one start-up load for AppConfigService and reports its flag when done. With kind 4 the
 * collections' edge nodes are converted with the app's collection options and saved. Any other
 * kind saves each page of products while keeping favorites, and while more pages exist it loads
 * the next one with this same callback, so the flag is reported only after the last page. A failed
 * load skips saving but still reports the flag.
 */
package com.belrito.base.service;

import app.storefront.CollectionNode;
import app.storefront.ProductConnection;
import app.storefront.QueryRoot;
import com.belrito.BelritoApplication;
import com.belrito.base.util.ModelConverter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import graphql.ResponseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what one of the start-up's loads brought, then tells the start-up service it finished:
 * kind 4 stores the collections as categories ("needCollection"); kind 2 stores the products, page
 * by page ("needProducts").
 */
public final class TaskCallback implements ResultCallback {
    public final AppConfigService service;
    public final int kind;

    public TaskCallback(AppConfigService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        if (success && kind == 4) {
            List<Object> categories = new ArrayList<>();
            for (JsonElement edge : ((JsonObject) result[0]).getAsJsonObject("collections").getAsJsonArray("edges")) {
                categories.add(ModelConverter.toCollection(new CollectionNode(edge.getAsJsonObject().getAsJsonObject("node")),
                        BelritoApplication.instance.collectionOptions));
            }
            // The save's completion is ignored, so the flag is reported without waiting for it.
            storage.ProductStore.saveCollections(categories, (saved, done) -> { });
        } else if (success) {
            ProductConnection page = (ProductConnection) new QueryRoot((JsonObject) result[0]).get("products");
            app.support2.AppUtils.saveProductsPreservingFavorites(ModelConverter.toRealmList(page.products()));
            List<?> edges = (List<?>) page.get("edges");
            if (page.pageInfo().getHasNextPage()) {
                // The last edge's cursor starts the next page; returning here leaves onTaskDone to
                // the final page's callback.
                AppConfigService.loadProducts(this, (String) ((ResponseObject) edges.get(edges.size() - 1)).get("cursor"));
                return;
            }
        }
        service.onTaskDone(kind == 4 ? "needCollection" : "needProducts");
    }
}
