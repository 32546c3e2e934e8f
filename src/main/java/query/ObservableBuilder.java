/*
 * Opens a mutation document, lets a definition write its root fields into the same buffer, then
 * closes it. The returned MutationQuery wraps that buffer, so its text is whole only after
 * buildMutation returns.
 */
package query;

import app.storefront.MutationQuery;
import app.storefront.MutationQueryDefinition;

/**
 * Builds storefront mutations.
 */
public final class ObservableBuilder {
    private ObservableBuilder() {
    }

    /** mutation<context>{...}: the definition's root fields, under the context's directives. */
    public static MutationQuery buildMutation(String context, MutationQueryDefinition definition) {
        StringBuilder builder = new StringBuilder("mutation").append(context).append('{');
        MutationQuery mutation = new MutationQuery(builder);
        // With an empty context and the customer definition this gives
        // mutation{customerUpdate(...){...}}.
        definition.define(mutation);
        builder.append('}');
        return mutation;
    }
}
