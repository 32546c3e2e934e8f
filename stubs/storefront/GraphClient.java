// Stand-in for the Storefront API's GraphQL client (the Buy SDK's GraphClient): a query or mutation
// call sends the query's text (its toString()) to the storefront, here the in-process
// StorefrontServer (see GraphCall).
package storefront;

import com.shopify.graphql.support.Query;

public final class GraphClient {
    /** A call that asks the storefront the query. */
    public GraphCall queryGraph(Query<?> query) {
        return new GraphCall(this, query.toString());
    }

    /** A call that has the storefront run the mutation. */
    public GraphCall mutateGraph(Query<?> mutation) {
        return new GraphCall(this, mutation.toString());
    }
}
