/*
 * Forwards a root context and a QueryBuilder to StorefrontState.buildQuery and returns the
 * resulting QueryText unchanged, adding no behaviour of its own.
 */
package graphquery;

import graph.QueryBuilder;
import storefront.StorefrontState;

/**
 * Builds a storefront query from its root context and a builder: StorefrontState.buildQuery under
 * the name the login flow calls.
 */
public final class ObservableBuilder {
    private ObservableBuilder() {
    }

    public static StorefrontState.QueryText build(String context, QueryBuilder builder) {
        return StorefrontState.buildQuery(context, builder);
    }
}
