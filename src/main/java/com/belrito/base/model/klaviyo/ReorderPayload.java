/*
 * Snapshots an order when built. The id and total amount are taken when present, the currency code
 * is taken as is, and each line edge becomes an Item, kept in the order's line order.
 */
package com.belrito.base.model.klaviyo;

import app.storefront.Order;
import app.storefront.OrderLineEdge;
import app.storefront.OrderLineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The properties of Klaviyo's "Reorder Clicked" event: the order's id, total, currency and lines
 * (title and quantity).
 */
public final class ReorderPayload {
    private final String orderId;
    private final String total;
    private final String currency;
    private final List<Item> items = new ArrayList<>();

    public ReorderPayload(Order order) {
        this.orderId = order.getId() != null ? order.getId().getValue() : null;
        this.total = order.getTotalPrice() != null ? order.getTotalPrice().getAmount() : null;
        this.currency = order.getCurrencyCode();
        // The order must carry its line-item connection, and every edge must be an OrderLineEdge,
        // since each one is cast; an order with three lines gives three Items.
        for (Object edge : order.getLineItems().getEdges()) {
            OrderLineItem line = ((OrderLineEdge) edge).getNode();
            items.add(new Item(line.getTitle(), line.getQuantity()));
        }
    }

    /** One line of the order. */
    private static final class Item {
        /**
         * Each Item is written as an object with title and quantity keys inside the items array.
         */
        private final String title;
        private final Integer quantity;

        Item(String title, Integer quantity) {
            this.title = title;
            this.quantity = quantity;
        }
    }
}
