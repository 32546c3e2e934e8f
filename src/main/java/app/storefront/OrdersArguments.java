/*
 * Passes the buffer and the first-argument flag to querybuilder.Arguments and adds nothing else.
 */
package app.storefront;

import querybuilder.Arguments;

/**
 * The arguments of a customer's orders connection.
 */
public final class OrdersArguments extends Arguments {
    public OrdersArguments(StringBuilder builder, boolean firstArgument) {
        super(builder, firstArgument);
    }
}
