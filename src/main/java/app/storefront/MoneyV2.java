/*
 * Wraps a money object. getAmount casts the stored amount to String.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * An amount of money and its currency.
 */
public final class MoneyV2 extends graphql.ResponseObject {
    public MoneyV2(JsonObject json) {
        super(json);
    }

    public String getAmount() {
        return (String) get("amount");
    }
}
