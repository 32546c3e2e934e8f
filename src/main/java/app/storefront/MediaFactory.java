/*
 * Wraps a media item's JSON in a plain graphql.ResponseObject, whatever its __typename says.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * Reads a product's media item; its __typename tells the kind (image, video, 3D model, ...).
 */
public final class MediaFactory {
    private MediaFactory() {
    }

    public static Object create(JsonObject json) {
        return new graphql.ResponseObject(json);
    }
}
