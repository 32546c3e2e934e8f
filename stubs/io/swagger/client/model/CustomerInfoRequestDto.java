// Stand-in for the app back end's generated client (io.swagger.client): see ApiClient.
package io.swagger.client.model;

/**
 * The customer an account-deletion request ("/api/config/deleteAccount") names.
 */
public final class CustomerInfoRequestDto {
    /** The store's id of the customer ("gid://shopify/Customer/..."). */
    public String customerId;
    public String email;
}
