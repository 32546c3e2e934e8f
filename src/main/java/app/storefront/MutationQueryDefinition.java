/*
 * A callback that adds root fields to the given mutation.
 */
package app.storefront;

/**
 * Writes the root fields of a storefront mutation.
 */
public interface MutationQueryDefinition {
    void define(MutationQuery mutation);
}
