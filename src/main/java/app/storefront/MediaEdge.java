package app.storefront;

/**
 * One media item of a page, with its cursor.
 */
public final class MediaEdge extends graphql.ResponseObject {
}
