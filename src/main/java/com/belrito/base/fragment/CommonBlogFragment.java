/*
 * Shows a blog's article titles in a RecyclerView built in code, loading them a page at a time.
 * onCreateView reads the blog id, makes a one-TextView-per-row adapter over articles, and attaches
 * a scroll listener. It then asks for the first page. loadMore marks loading and hands the current
 * cursor to TaskRunner 13. The articles, cursor and flags are public fields, so the code that gets
 * the answer can append rows, move the cursor and tell the adapter.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TaskRunner;
import app.ui.callbacks.BlogScrollListener;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A blog's page (the menu entry's "id"): its articles' titles, loaded page by page from the
 * storefront (TaskRunner 13) as the list reaches its end.
 */
public final class CommonBlogFragment extends BaseFragment {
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
    /** The list's adapter, told when articles come. */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made without arguments. A bundle without
        // "id" leaves blogId null.
        blogId = requireArguments().getString("id");
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // setPadding works in raw pixels, while setTextSize(18) is in scaled pixels. The
                // row spacing therefore does not follow the screen density the way the text does.
                row.setPadding(48, 32, 48, 32);
                row.setTextSize(18);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(articles.get(position).get("title").getAsString());
            }

            @Override
            public int getItemCount() {
                // The count comes straight from articles, so new rows show only after the adapter
                // is notified of a change to the list.
                return articles.size();
            }
        };
        list.setAdapter(adapter);
        list.addOnScrollListener(new BlogScrollListener(this));
        // The first page is asked for while the view is being made, with cursor still null.
        loadMore();
        return list;
    }

    /** Asks for the blog's article page after the cursor; BlogCallback adds it, the last page sets lastPageReached. */
    public void loadMore() {
        // loading is raised before the runner starts, so it is already true even if the answer
        // comes back within run().
        loading = true;
        // A null cursor is sent as an empty string for the first page. Later calls pass the cursor
        // of the last article shown.
        new TaskRunner(13, this, cursor == null ? "" : cursor).run();
    }
}
