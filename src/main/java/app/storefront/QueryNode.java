package app.storefront;

/**
 * A search query suggestion.
 */
public final class QueryNode extends querysupport.ResponseObject {
}
