// Stand-in for Shopify Checkout Sheet Kit's CheckoutCompletedEvent: the order a completed checkout made.
package com.shopify.checkoutsheetkit.lifecycleevents;

/**
 * A completed checkout: the order it made.
 */
public final class CheckoutCompletedEvent {
    private final OrderDetails orderDetails;

    public CheckoutCompletedEvent(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    /** The order's id. */
    public static final class OrderDetails {
        private final String id;

        public OrderDetails(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
