/*
 * Wraps an order line's JSON. The variant and the total are read as typed children so the getters
 * can cast them.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A line of an order: the variant bought, its title, quantity and price.
 */
public final class OrderLineItem extends graphql.ResponseObject {
    public OrderLineItem(JsonObject json) {
        super(json);
    }

    @Override
    protected graphql.ResponseObject child(String field, JsonObject json) {
        // variant becomes a ProductVariant and originalTotalPrice a MoneyV2, which are the types
        // getVariant and getPrice cast to.
        switch (field) {
            case "variant":
                return new ProductVariant(json);
            case "originalTotalPrice":
                return new MoneyV2(json);
            default:
                return super.child(field, json);
        }
    }

    public ProductVariant getVariant() {
        return (ProductVariant) get("variant");
    }

    public String getTitle() {
        return (String) get("title");
    }

    /**
     * The stored value is cast to Integer, so a missing quantity gives null.
     */
    public Integer getQuantity() {
        return (Integer) get("quantity");
    }

    /** The line's price: its total before discounts, the price that the orders query asks for. */
    public MoneyV2 getPrice() {
        return (MoneyV2) get("originalTotalPrice");
    }
}
