package app.storefront;

/**
 * One image of a page, with its cursor.
 */
public final class ImageEdge extends graphql.ResponseObject {
}
