/*
 * Lets a caller add its shop fields to the root ShopifyQuery it is handed.
 */
package app.storefront;

/**
 * Writes the shop part of a root query.
 */
public interface ShopQueryWriter {
    void writeShopFields(ShopifyQuery query);
}
