/*
 * Holds one static session token and builds query documents. buildQuery opens query<context>{,
 * hands a ShopifyQuery over the same buffer to the builder, closes the brace and wraps the buffer
 * in a QueryText.
 */
package storefront;

import app.storefront.ShopifyQuery;
import com.shopify.graphql.support.Query;
import graph.QueryBuilder;

/**
 * The app's storefront session: the recommendation service's session token, and the queries built
 * for the storefront client.
 */
public final class StorefrontState {
    /** The recommendation service's session token, once one is given. */
    public static String sessionToken;

    private StorefrontState() {
    }

    /** query<context>{...}: the builder's root fields, under the context's directives. */
    public static QueryText buildQuery(String context, QueryBuilder builder) {
        StringBuilder text = new StringBuilder("query").append(context).append('{');
        // The builder writes only between the braces; the closing brace is added after it returns,
        // so the text is whole only then.
        builder.onRequest(new ShopifyQuery(text));
        text.append('}');
        return new QueryText(text);
    }

    /** A built query: its text is its toString(). */
    public static final class QueryText extends Query<QueryText> {
        QueryText(StringBuilder text) {
            super(text);
        }

        @Override
        public String toString() {
            return _queryBuilder.toString();
        }
    }
}
