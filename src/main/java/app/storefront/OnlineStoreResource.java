package app.storefront;

/**
 * A storefront object that has a page on the online store.
 */
public interface OnlineStoreResource {
}
