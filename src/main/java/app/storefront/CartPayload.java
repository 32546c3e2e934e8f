/*
 * Typed read-only view of a cart result that casts stored response fields to the cart node and its
 * error and warning lists.
 */
package app.storefront;

import java.util.List;

import querysupport.ResponseObject;

public final class CartPayload extends ResponseObject {
    public final CartNode getCart() {
        return (CartNode) this.getField("cart");
    }

    public final List getUserErrors() {
        return (List) this.getField("userErrors");
    }

    public final List getWarnings() {
        return (List) this.getField("warnings");
    }
}
