/*
 * Wraps an image's JSON object, read through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * An image: its URL, size and alt text.
 */
public final class Image extends graphql.ResponseObject {
    public Image(JsonObject json) {
        super(json);
    }
}
