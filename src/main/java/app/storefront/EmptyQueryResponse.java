/*
 * Response type with no fields or accessors beyond ResponseObject's own.
 */
package app.storefront;

import querysupport.ResponseObject;

public final class EmptyQueryResponse extends ResponseObject {
}
