/*
 * Lists the customer's orders and reorders one on request. Each bind turns the order edge's node
 * into a Gson tree and wraps it as an Order, then fills the row text and the reorder button.
 * reorder collects variant ids and quantities from the order's lines and adds them through
 * CartService.addItems. When that calls back, it runs TaskRunner 12 with this adapter and the
 * order.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TaskRunner;
import app.storefront.Order;
import app.storefront.OrderEdge;
import app.storefront.OrderLineEdge;
import app.storefront.OrderLineItem;

import com.belrito.R;
import com.belrito.base.service.CartService;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * The customer's orders, one row each: the order's name, its number of lines and its total, and a
 * reorder button.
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
        return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        // A new Order is built from the node's JSON tree on every bind.
        Order order = new Order(new Gson().toJsonTree(orders.get(position).node).getAsJsonObject());
        // An order without line items counts as 0 lines.
        int items = order.getLineItems() == null ? 0 : order.getLineItems().getEdges().size();
        // The order_row string gets the name, line count, total amount (empty when there is no
        // total) and currency, e.g. "#1001", 3, "45.00", "USD".
        holder.title.setText(context.getString(R.string.order_row, order.get("name"), items,
                order.getTotalPrice() == null ? "" : order.getTotalPrice().getAmount(), order.getCurrencyCode()));
        holder.itemView.findViewById(R.id.reorderButton).setOnClickListener(view -> reorder(order));
    }

    /** Puts the order's lines in the cart again; then TaskRunner 12 records the reorder and opens the basket. */
    public void reorder(Order order) {
        // Variant id to quantity; two lines with the same variant keep only the later quantity.
        HashMap<String, Integer> lines = new HashMap<>();
        for (Object edge : order.getLineItems().getEdges()) {
            OrderLineItem line = ((OrderLineEdge) edge).getNode();
            // Lines without a variant are left out of the reorder.
            if (line.getVariant() != null) {
                lines.put(line.getVariant().getId().getValue(), line.getQuantity());
            }
        }
        // TaskRunner 12 runs whatever the result and success values are.
        CartService.addItems(lines, (result, success) -> new TaskRunner(12, this, order).run());
    }

    @Override
    public int getItemCount() {
        // No list means no rows.
        return orders == null ? 0 : orders.size();
    }

    /** One order row. */
    public static final class OrderHolder extends RecyclerView.ViewHolder {
        final TextView title;

        OrderHolder(View view) {
            super(view);
            title = view.findViewById(R.id.orderTitleTv);
        }
    }
}
