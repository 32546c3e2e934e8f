/*
 * Implemented by each mutation root field that writes itself into an ApiRequest.
 */
package storefront;

import app.storefront.ApiRequest;

/**
 * One root field of a storefront mutation, written into the request.
 */
public interface QueryPart {
    void appendCustomerAccessTokenCreate(ApiRequest request);
}
