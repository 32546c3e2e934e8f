/*
 * Holds the collections loaded so far as Gson objects and shows each one's title as a plain
 * TextView row. The page loader is handed items, and its callback sets cursor and endReached; the
 * adapter itself only reads items when binding.
 */
package com.belrito.base.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a collections page: one title per collection, and whether the last page
 * has been loaded.
 */
public class CollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The collections shown, as the storefront gives them (id, title, handle). */
    public final List<JsonObject> items = new ArrayList<>();
    /** Set once the storefront says no page follows. */
    public boolean endReached;
    /** The cursor of the last collection shown; null before the first page. */
    public String cursor;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).get("title").getAsString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
