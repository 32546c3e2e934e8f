/*
 * Fetches one page of collections through StorefrontServer and applies it on the main thread. load
 * writes the query text, runs it through FETCHER, and posts the answer to the main looper. There
 * it hides the loading view, appends the page's nodes to the caller's list, hands the nodes, last
 * cursor and hasNextPage to the PageSink, and then tells the adapter. The caller owns the list and
 * the cursor, and the sink is where it stores them.
 */
package com.belrito.base.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.Executor;

import storefront.StorefrontServer;

/**
 * Loads the next page of the store's collections for the collections pages: the page after the
 * cursor goes into the list, the cursor moves on, and the end is marked when no page follows.
 */
final class CollectionPageLoader {
    /**
     * Each request asks for at most 20 collections. The end of the list is decided by
     * pageInfo.hasNextPage, not by a short page.
     */
    static final int PAGE_SIZE = 20;
    /** Runs a storefront request (the in-process storefront answers at once); its answer is posted to the main thread. */
    private static final Executor FETCHER = Runnable::run;

    /** The result of one page: its collections, the last cursor and whether more follow. */
    interface PageSink {
        void apply(List<JsonObject> collections, String cursor, boolean hasNextPage);
    }

    private CollectionPageLoader() {
    }

    static void load(String after, View loadingView, RecyclerView.Adapter<?> adapter, List<JsonObject> items, PageSink sink) {
        // With after null this is {collections(first:20){...}}. With a cursor c it becomes
        // collections(first:20,after:"c"), asking for the page that starts after c.
        String text = "{collections(first:" + PAGE_SIZE + (after == null ? "" : ",after:\"" + after + "\"")
                + "){edges{cursor node{id title handle}} pageInfo{hasNextPage}}}";
        // The Handler is bound to the main looper, so the post below touches views on the main
        // thread whatever thread load was called on.
        Handler main = new Handler(Looper.getMainLooper());
        FETCHER.execute(() -> {
            JsonObject page;
            try {
                page = StorefrontServer.execute(text).getAsJsonObject("collections");
            } catch (Exception e) {
                // Any failure becomes a null page. That only hides the loading view: no rows are
                // added, the sink is not called and the cursor is left unchanged.
                page = null;
            }
            // page is assigned on two paths, so it is copied into a final local that the posted
            // lambda can capture.
            JsonObject result = page;
            main.post(() -> {
                loadingView.setVisibility(View.GONE);
                if (result == null) {
                    return;
                }
                java.util.ArrayList<JsonObject> collections = new java.util.ArrayList<>();
                // Starting from the old cursor means an empty edges array hands the same cursor
                // back. Otherwise the value ends as the last edge's cursor, e.g. the 20th of a
                // full page.
                String cursor = after;
                for (JsonElement edge : result.getAsJsonArray("edges")) {
                    collections.add(edge.getAsJsonObject().getAsJsonObject("node"));
                    cursor = edge.getAsJsonObject().get("cursor").getAsString();
                }
                // Rows are added before the sink and the notify call, so the adapter redraws with
                // the new rows and the sink sees them already in place.
                items.addAll(collections);
                sink.apply(collections, cursor, result.getAsJsonObject("pageInfo").get("hasNextPage").getAsBoolean());
                adapter.notifyDataSetChanged();
            });
        });
    }
}
