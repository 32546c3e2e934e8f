/*
 * Parses GraphQL paging metadata from a JSON object. It reads each field by its normalised name
 * and stores it in the shared values map under its raw key. The two boolean flags are read
 * directly, the two cursors may be null, and an unknown field stops construction with
 * SchemaViolationError. Only hasNextPage has a typed getter, so the other values stay reachable
 * only through the stored map.
 */
package app.storefront;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

import querysupport.ResponseObject;

public final class PageInfo extends ResponseObject {
    public final Boolean getHasNextPage() {
        return (Boolean) this.getField("hasNextPage");
    }

    public PageInfo(final JsonObject fields) throws SchemaViolationError {
        for (final Map.Entry<String, JsonElement> field : fields.entrySet()) {
            final String key = field.getKey();
            final String responseKey = ResponseObject.normalizeKey(key);
            switch (responseKey) {
                case "__typename": {
                    this.values.put(key, readString(field.getValue(), key));
                    // Here continue moves straight to the next field, which has the same effect as
                    // break because nothing follows the switch inside the loop.
                    continue;
                }

                case "hasNextPage": {
                    this.values.put(key, readBoolean(field.getValue(), key));
                    continue;
                }

                case "hasPreviousPage": {
                    this.values.put(key, readBoolean(field.getValue(), key));
                    continue;
                }

                case "endCursor": {
                    // A JSON null cursor is stored as null and is never passed to readString,
                    // while any other value must read as a string.
                    final String optional = (field.getValue().getClass() != JsonNull.class) ? readString(field.getValue(), key) : null;
                    this.values.put(key, optional);
                    continue;
                }

                case "startCursor": {
                    final String optional = (field.getValue().getClass() != JsonNull.class) ? readString(field.getValue(), key) : null;
                    this.values.put(key, optional);
                    continue;
                }

                default: {
                    throw new SchemaViolationError(this, key, field.getValue());
                }
            }
        }
    }
}
