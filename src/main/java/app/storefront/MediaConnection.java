package app.storefront;

/**
 * A page of a product's media.
 */
public final class MediaConnection extends graphql.ResponseObject {
}
