/*
 * Wraps a page's SEO JSON object for reading through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A page's SEO title and description.
 */
public final class SeoWrapper extends graphql.ResponseObject {
    public SeoWrapper(JsonObject json, int tag) {
        super(json);
    }
}
