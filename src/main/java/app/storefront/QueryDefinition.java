/*
 * A callback that writes fields into the given selection set.
 */
package app.storefront;

/**
 * Writes the fields selected on an object of a query.
 */
public interface QueryDefinition {
    void define(ResultVisitorTarget query);
}
