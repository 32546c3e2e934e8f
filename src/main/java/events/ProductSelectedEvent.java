/*
 * Immutable event carrying one ProductVariant reference, stored as passed to the constructor, so a
 * null variant is carried unchanged.
 */
package events;

import com.belrito.base.model.ProductVariant;

/**
 * Posted when a product variant is chosen.
 */
public final class ProductSelectedEvent {
    public final ProductVariant variant;

    public ProductSelectedEvent(ProductVariant variant) {
        this.variant = variant;
    }
}
