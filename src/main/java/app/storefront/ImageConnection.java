package app.storefront;

/**
 * A page of a product's images.
 */
public final class ImageConnection extends graphql.ResponseObject {
}
