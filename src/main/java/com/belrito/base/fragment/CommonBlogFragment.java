package com.belrito.base.fragment;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import storefront.StorefrontServer;

/**
 * A blog's page: its articles, loaded page by page from the storefront as the list reaches its end.
 */
public final class CommonBlogFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    /** Runs a storefront request (the in-process storefront answers at once); its answer is posted to the main thread. */
    private static final Executor FETCHER = Runnable::run;

    /** The blog shown. */
    public String blogId;
    /** The articles shown, as the storefront gives them (id, title, handle). */
    public final List<JsonObject> articles = new ArrayList<>();
    /** The cursor of the last article shown; null before the first page. */
    public String cursor;
    /** Set while a page loads; set once no page follows; whether the blog pages at all. */
    public boolean loading;
    public boolean lastPageReached;
    public boolean paginationEnabled = true;

    /** Loads the blog's article page after the cursor; the last page sets lastPageReached. */
    public void loadMore() {
        loading = true;
        String text = "{blog(id:\"" + blogId + "\"){articles(first:" + PAGE_SIZE
                + (cursor == null ? "" : ",after:\"" + cursor + "\"")
                + "){edges{cursor node{id title handle}} pageInfo{hasNextPage}}}}";
        Handler main = new Handler(Looper.getMainLooper());
        FETCHER.execute(() -> {
            JsonObject page;
            try {
                page = StorefrontServer.execute(text).getAsJsonObject("blog").getAsJsonObject("articles");
            } catch (Exception e) {
                page = null;
            }
            JsonObject result = page;
            main.post(() -> {
                loading = false;
                if (result == null) {
                    return;
                }
                for (JsonElement edge : result.getAsJsonArray("edges")) {
                    articles.add(edge.getAsJsonObject().getAsJsonObject("node"));
                    cursor = edge.getAsJsonObject().get("cursor").getAsString();
                }
                lastPageReached = !result.getAsJsonObject("pageInfo").get("hasNextPage").getAsBoolean();
            });
        });
    }
}
