/*
 * Rows for both filter pages: the count comes from the rows supplier, each text from the text
 * function, and each tap goes to onTap with the row's position. The pages own their lists and this
 * adapter only reads them.
 */
package com.belrito.base.fragment.filters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * The rows of a filter page: one text each, from the page's current list; a tap on one is handed
 * to the page by position.
 */
final class FilterRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Supplier<List<?>> rows;
    private final IntFunction<String> text;
    private final IntConsumer onTap;

    FilterRowAdapter(Supplier<List<?>> rows, IntFunction<String> text, IntConsumer onTap) {
        this.rows = rows;
        this.text = text;
        this.onTap = onTap;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // setPadding takes pixels, not dp.
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(text.apply(position));
        // The position is read when the row is tapped, not captured at bind time, so a row that
        // has moved reports where it is now.
        holder.itemView.setOnClickListener(view -> onTap.accept(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return rows.get().size();
    }
}
