/*
 * Reads the order's id when built; an order without an id gives a null orderId, and source is kept
 * as passed.
 */
package com.belrito.base.model.klaviyo;

import app.storefront.Order;

/**
 * The properties of Klaviyo's "Order Track Page Opened" event: the order's id and where the
 * tracking page was opened from.
 */
public final class OrderTrackedPayload {
    private final String orderId;
    private final String source;

    public OrderTrackedPayload(Order order, String source) {
        this.orderId = order.getId() != null ? order.getId().getValue() : null;
        this.source = source;
    }
}
