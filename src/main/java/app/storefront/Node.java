/*
 * Exposes an object's global id as a GraphId.
 */
package app.storefront;

import graphql.GraphId;

/**
 * A storefront object with a global id.
 */
public interface Node {
    GraphId getId();
}
