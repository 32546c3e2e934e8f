/*
 * Mutable holder for one order line's product id, set at construction.
 */
package orders;

/**
 * One line of a past order, by the id of its product.
 */
public final class OrderLine {
    public String productId;

    public OrderLine(String productId) {
        this.productId = productId;
    }
}
