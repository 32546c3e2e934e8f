/*
 * Wraps one blog article's JSON object so its fields can be read through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A blog article.
 */
public final class ArticleNode extends graphql.ResponseObject {
    public ArticleNode(JsonObject json) {
        super(json);
    }
}
