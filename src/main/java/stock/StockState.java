/*
 * A mutable flag object, false until the product screen sets it.
 */
package stock;

/**
 * What the product screen found out about its variants' stock texts: whether any variant has an
 * info text.
 */
public final class StockState {
    public boolean hasInfoText;
}
