// Stand-in for Shopify Checkout Sheet Kit's PixelEvent: a web pixel event's name.
package com.shopify.checkoutsheetkit.pixelevents;

/**
 * A web pixel event from the checkout.
 */
public final class PixelEvent {
    private final String name;

    public PixelEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
