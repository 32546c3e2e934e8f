/*
 * Builds one storefront query for many page ids, sends it through the app's graph client and turns
 * the answer into stored Page objects: fetchPages writes the query text and walks the response,
 * while store converts each page's JSON and saves it to Realm before the page reaches the
 * callback.
 */
package com.belrito.base.service;

import com.belrito.BelritoApplication;
import com.belrito.base.model.Page;
import com.belrito.base.util.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.TopLevelResponse;

import io.realm.Realm;
import querysupport.BuilderBase;
import storefront.GraphCall;
import storefront.StorefrontState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the storefront's pages (the product screen's info tabs) and stores them.
 */
public final class PageService {
    private PageService() {
    }

    /**
     * Fetches the pages with those ids (nodes(ids:[...]){... on Page{id,handle,title,body,onlineStoreUrl}}), stores the
     * ones found and hands them to the callback; errors, or no answer, give it a failure.
     */
    public static void fetchPages(ArrayList<String> pageIds, ResultCallback callback) {
        StorefrontState.QueryText query = StorefrontState.buildQuery(AppUtils.getQueryRoot(), root -> {
            root.startField("nodes");
            StringBuilder builder = (StringBuilder) root.queryBuilder;
            // The ids are written as a GraphQL list by hand; for ["a","b"] the text becomes
            // nodes(ids:["a","b"]), each id quoted and escaped by writeString.
            builder.append("(ids:[");
            // Empty before the first id and a comma after it, so the list gets no leading or
            // trailing comma.
            String separator = "";
            for (String id : pageIds) {
                builder.append(separator);
                BuilderBase.writeString(builder, id);
                separator = ",";
            }
            builder.append("]){id,__typename,...on Page{id,handle,title,body,onlineStoreUrl}}");
        });
        BelritoApplication.instance.graphClient.queryGraph(query).enqueue(new GraphCall.Callback() {
            @Override
            public void onResponse(TopLevelResponse response) {
                if (!response.getErrors().isEmpty()) {
                    callback.onResult(new Object[0], false);
                    return;
                }
                List<Page> pages = new ArrayList<>();
                // Unknown ids come back as JSON nulls, and nodes that are not pages get no handle
                // because it is asked for only inside the Page fragment, so both are skipped.
                for (JsonElement node : response.getData().getAsJsonArray("nodes")) {
                    if (node.isJsonObject() && node.getAsJsonObject().has("handle")) {
                        pages.add(store(node.getAsJsonObject()));
                    }
                }
                // The callback gets the pages themselves as the result array, which is empty when
                // none were found.
                callback.onResult(pages.toArray(), true);
            }

            @Override
            public void onFailure(IOException error) {
                callback.onResult(new Object[] {error}, false);
            }
        });
    }

    /** Stores the storefront page (its id, handle, title, body and web address). */
    static Page store(JsonObject json) {
        Page page = new Page();
        // id and handle are read without checks, so a page JSON must carry both; title, web
        // address and body may be missing or null and then stay null.
        page.setPageId(json.get("id").getAsString());
        page.setHandle(json.get("handle").getAsString());
        page.setTitle(json.has("title") && !json.get("title").isJsonNull() ? json.get("title").getAsString() : null);
        page.setUrl(json.has("onlineStoreUrl") && !json.get("onlineStoreUrl").isJsonNull() ? json.get("onlineStoreUrl").getAsString() : null);
        page.setBody(json.has("body") && !json.get("body").isJsonNull() ? json.get("body").getAsString() : null);
        Realm realm = Realm.getDefaultInstance();
        // The page is written in its own transaction; copyToRealmOrUpdate updates a stored page
        // with the same primary key instead of adding a duplicate.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(page);
        realm.commitTransaction();
        return page;
    }
}
