/*
 * A callback that writes cart payload fields into the given target's selection set.
 */
package app.storefront;

/**
 * Writes the payload selection of a cart mutation.
 */
public interface CartQueryWriter {
    void writeCart(ResultVisitorTarget target);
}
