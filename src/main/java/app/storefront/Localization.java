/*
 * Wraps the localization JSON, with a typed child for each object field.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * The storefront's localization: the available countries and the current country.
 */
public final class Localization extends graphql.ResponseObject {
    public Localization(JsonObject json) {
        super(json);
    }

    @Override
    protected graphql.ResponseObject child(String field, JsonObject json) {
        // Every object child, whether an available country or the current country, is read as a
        // CountryNode.
        return new CountryNode(json);
    }
}
