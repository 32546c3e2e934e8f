/*
 * Immutable event carrying the chosen ProductVariant, stored by reference at construction and
 * exposed through a public final field.
 */
package events;

import com.belrito.base.model.ProductVariant;

/**
 * Tells the product screen which variant the customer chose.
 */
public final class VariantSelectEvent {
    public final ProductVariant variant;

    public VariantSelectEvent(ProductVariant variant) {
        this.variant = variant;
    }
}
