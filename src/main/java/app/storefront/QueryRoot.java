/*
 * Wraps a query's root data and reads each top-level object field as its typed wrapper. Among the
 * nodes, only objects typed Page are read as Page.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * The root of a storefront query's data: its top-level fields, such as a page of products; the
 * pages among the nodes asked for by id are read as Page.
 */
public final class QueryRoot extends graphql.ResponseObject {
    public QueryRoot(JsonObject json) {
        super(json);
    }

    /** The nodes asked for by id (null for an id the store does not know). */
    public java.util.List<?> getNodes() {
        // The list is returned as stored and cast without checking its element types.
        return (java.util.List<?>) get("nodes");
    }

    @Override
    protected graphql.ResponseObject child(String field, JsonObject json) {
        switch (field) {
            case "products":
                return new ProductConnection(json);
            case "collection":
                return new CollectionNode(json);
            case "localization":
                return new Localization(json);
            case "nodes":
                // Only an object whose __typename is Page becomes a Page. Other node objects, and
                // any node without __typename, take the generic path.
                if (json.has("__typename") && "Page".equals(json.get("__typename").getAsString())) {
                    try {
                        return new Page(json);
                    } catch (com.shopify.graphql.support.SchemaViolationError e) {
                        // A Page with an unexpected field fails the whole read with an
                        // IllegalArgumentException that wraps the SchemaViolationError.
                        throw new IllegalArgumentException(e);
                    }
                }
                return super.child(field, json);
            default:
                return super.child(field, json);
        }
    }
}
