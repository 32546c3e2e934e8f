/*
 * Shows notifications as bare text rows, each the item's toString, from a copy of the list taken
 * at construction.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the notification list: one text row per notification.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.RowHolder> {
    public final Context context;
    public final List<Object> notifications;
    public boolean reloadAll;

    public NotificationAdapter(Context context, List<?> items, boolean reloadAll) {
        this.context = context;
        // A copy, so later changes to the caller's list don't show; a null list stays null and
        // counts as zero rows.
        this.notifications = items == null ? null : new ArrayList<>(items);
        this.reloadAll = reloadAll;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built with the adapter's context, not the parent's.
        return new RowHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(notifications.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view instead of an exception.
        return notifications == null ? 0 : notifications.size();
    }

    /** One notification's row. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
