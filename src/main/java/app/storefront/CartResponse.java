/*
 * Builds a cart result from a GraphQL JSON object by walking each field once. It dispatches on the
 * normalised field name and stores the parsed value under the key as it appeared in the response.
 * The cart becomes a CartNode or null. The userErrors and warnings arrays become lists of
 * UserErrorNode and WarningNode in array order. The getters then read those stored values back by
 * field name.
 */
package app.storefront;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import querysupport.ResponseObject;

public final class CartResponse extends ResponseObject {
    public CartResponse(final JsonObject fields) throws SchemaViolationError {
        for (final Map.Entry<String, JsonElement> field : fields.entrySet()) {
            final String key = field.getKey();
            // Dispatch uses the normalised key but storage keeps the raw key, so each entry is
            // saved under the exact name the response carried.
            final String responseKey = ResponseObject.normalizeKey(key);
            CartNode cartNode;
            switch (responseKey) {
                case "__typename": {
                    this.values.put(key, readString(field.getValue(), key));
                    break;
                }

                case "cart": {
                    // An explicit JSON null is stored as a null cart instead of being handed to
                    // readObject.
                    if (field.getValue().getClass() != JsonNull.class) {
                        cartNode = new CartNode(readObject(field.getValue(), key));
                    } else {
                        cartNode = null;
                    }
                    this.values.put(key, cartNode);
                    break;
                }

                case "userErrors": {
                    final ArrayList<UserErrorNode> list = new ArrayList<UserErrorNode>();
                    for (final JsonElement element : readArray(field.getValue(), key)) {
                        list.add(new UserErrorNode(readObject(element, key)));
                    }
                    this.values.put(key, list);
                    break;
                }

                case "warnings": {
                    final ArrayList<WarningNode> list = new ArrayList<WarningNode>();
                    for (final JsonElement element : readArray(field.getValue(), key)) {
                        list.add(new WarningNode(readObject(element, key)));
                    }
                    this.values.put(key, list);
                    break;
                }

                // Any field outside the four known names stops construction with
                // SchemaViolationError, so no partly built response is returned.
                default: {
                    throw new SchemaViolationError(this, key, field.getValue());
                }
            }
        }
    }

    public final CartNode getCart() {
        return (CartNode) this.getField("cart");
    }

    public final List getUserErrors() {
        return (List) this.getField("userErrors");
    }

    public final List getWarnings() {
        return (List) this.getField("warnings");
    }
}
