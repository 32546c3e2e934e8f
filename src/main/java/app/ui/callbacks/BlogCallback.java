/*
 * Takes a page of blog articles as GraphQL JSON and appends it to the fragment's article list. It
 * also updates the paging state that the fragment reads for its next request.
 */
package app.ui.callbacks;

import com.belrito.base.fragment.CommonBlogFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Adds a blog page's articles to the blog screen and moves its cursor on.
 */
public final class BlogCallback {
    private final CommonBlogFragment fragment;
    private final int kind;

    public BlogCallback(CommonBlogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** responses[0] is the articles connection when success is true. */
    public void onResult(Object[] responses, boolean success) {
        // Cleared before the success check, so a failed page still lets the next load start.
        fragment.loading = false;
        if (!success) {
            return;
        }
        JsonObject page = (JsonObject) responses[0];
        // After the loop the cursor holds the last edge's cursor; an empty page leaves it
        // unchanged.
        for (JsonElement edge : page.getAsJsonArray("edges")) {
            fragment.articles.add(edge.getAsJsonObject().getAsJsonObject("node"));
            fragment.cursor = edge.getAsJsonObject().get("cursor").getAsString();
        }
        // A false hasNextPage marks this page as the last.
        fragment.lastPageReached = !page.getAsJsonObject("pageInfo").get("hasNextPage").getAsBoolean();
        // The adapter may not exist yet; the articles stay in the list either way and show once it
        // does.
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
