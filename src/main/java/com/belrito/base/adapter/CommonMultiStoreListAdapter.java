/*
 * Lists stores as text rows and tracks one selected store. Binding marks the row whose store
 * equals selectedStore. A tap stores that row's store there and redraws every row, which moves the
 * mark.
 */
package com.belrito.base.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores of a multi-store app (the picker's countries), one text row each; the selected store
 * is marked, and a row's tap selects its store.
 */
public final class CommonMultiStoreListAdapter extends RecyclerView.Adapter<CommonMultiStoreListAdapter.StoreHolder> {
    /**
     * Any objects; a row's text is the store's toString.
     */
    public List<?> items = new ArrayList<>();
    /**
     * Compared with equals, so it need not be the same instance as the list's element; null marks
     * no row.
     */
    public Object selectedStore;

    @NonNull
    @Override
    public StoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is 32 raw pixels on each side, not density-scaled.
        row.setPadding(32, 32, 32, 32);
        row.setBackgroundResource(R.drawable.menu_row_background);
        return new StoreHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreHolder holder, int position) {
        Object store = items.get(position);
        ((TextView) holder.itemView).setText(String.valueOf(store));
        // The selected state is what the row's background drawable can react to.
        holder.itemView.setSelected(store.equals(selectedStore));
        holder.itemView.setOnClickListener(row -> {
            selectedStore = store;
            // All rows are redrawn so the previously selected one loses its mark too.
            notifyDataSetChanged();
        });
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
