/*
 * Takes a snapshot of the product when built. The categories list is copied so later edits to the
 * product don't reach the event, and the price text is parsed to a number.
 */
package com.belrito.base.model.klaviyo;

import com.belrito.base.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The properties of Klaviyo's product events (added to or removed from the cart): the product's
 * id, title, categories and price, and the variant's title and id when set.
 */
public final class KlaviyoProductItem {
    private final String productId;
    private final String title;
    private final List<String> categories;
    private final Double price;
    private String variantTitle;
    private String variantId;

    public KlaviyoProductItem(Product product) {
        this.productId = product.getProductId();
        this.title = product.getTitle();
        this.categories = product.getCategoryNames() != null ? new ArrayList<>(product.getCategoryNames()) : null;
        // A null price stays null; text such as "12.50" becomes 12.5, and non-numeric text throws
        // NumberFormatException.
        this.price = product.getPrice() == null ? null : Double.valueOf(product.getPrice());
    }

    /**
     * The variant fields start null and stay out of the JSON until they are set.
     */
    public void setVariantTitle(String variantTitle) {
        this.variantTitle = variantTitle;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
