package com.belrito.base.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores of a multi-store app, one text row each; the selected store is marked.
 */
public final class CommonMultiStoreListAdapter extends RecyclerView.Adapter<CommonMultiStoreListAdapter.StoreHolder> {
    public List<?> items = new ArrayList<>();
    public Object selectedStore;

    @NonNull
    @Override
    public StoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoreHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull StoreHolder holder, int position) {
        Object store = items.get(position);
        ((TextView) holder.itemView).setText(String.valueOf(store));
        holder.itemView.setSelected(store.equals(selectedStore));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One store's row. */
    public static final class StoreHolder extends RecyclerView.ViewHolder {
        public StoreHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
