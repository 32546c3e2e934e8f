package com.belrito.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.storefront.OrderEdge;

import java.util.List;

/**
 * The customer's orders, one row each.
 */
public final class OrderShopifyAdapter extends RecyclerView.Adapter<OrderShopifyAdapter.OrderHolder> {
    public final Context context;
    private final List<OrderEdge> orders;
    private final View progressBar;

    public OrderShopifyAdapter(List<OrderEdge> orders, FragmentActivity context, View progressBar) {
        this.orders = orders;
        this.context = context;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        OrderEdge order = orders.get(position);
        int items = order.node == null || order.node.lineItems == null || order.node.lineItems.edges == null
                ? 0 : order.node.lineItems.edges.size();
        ((TextView) holder.itemView).setText(String.valueOf(items));
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    /** One order row. */
    public static final class OrderHolder extends RecyclerView.ViewHolder {
        OrderHolder(View view) {
            super(view);
        }
    }
}
