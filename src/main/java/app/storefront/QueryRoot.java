package app.storefront;

import com.google.gson.JsonObject;

/**
 * The root of a storefront query's data: its top-level fields, such as a page of products.
 */
public final class QueryRoot extends graphql.ResponseObject {
    public QueryRoot(JsonObject json) {
        super(json);
    }

    @Override
    protected graphql.ResponseObject child(String field, JsonObject json) {
        return "products".equals(field) ? new ProductConnection(json) : super.child(field, json);
    }
}
