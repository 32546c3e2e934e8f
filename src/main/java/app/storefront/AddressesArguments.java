/*
 * Adds argument text to the shared query builder for a customer's addresses field.
 */
package app.storefront;

import querybuilder.Arguments;

/**
 * The arguments of a customer's addresses connection.
 */
public final class AddressesArguments extends Arguments {
    private final StringBuilder builder;

    /** Arguments of the addresses field just started on the customer target. */
    public AddressesArguments(ResultVisitorTarget customer, StringBuilder builder) {
        super(builder, true);
        this.builder = builder;
    }

    /** The app's page size for addresses: first:250. */
    public void applyDefaults() {
        startArgument("first");
        // The number is appended straight after what startArgument writes, in the same builder, so
        // the first argument carries 250.
        builder.append(250);
    }
}
