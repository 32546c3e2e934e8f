/*
 * Wraps one country's JSON object from the storefront's localization for reading through
 * graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A country of the storefront's localization: isoCode, name and its currency.
 */
public final class CountryNode extends graphql.ResponseObject {
    public CountryNode(JsonObject json) {
        super(json);
    }
}
