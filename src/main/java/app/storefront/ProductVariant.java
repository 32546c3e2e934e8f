package app.storefront;

import com.google.gson.JsonObject;

/**
 * A product variant: its title, price, options and availability.
 */
public final class ProductVariant extends graphql.ResponseObject {
    public ProductVariant(JsonObject json) {
        super(json);
    }
}
