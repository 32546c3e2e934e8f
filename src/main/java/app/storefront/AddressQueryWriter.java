/*
 * Implementations write an address's field selection into the given target.
 */
package app.storefront;

/**
 * Writes the fields selected on a mailing address.
 */
public interface AddressQueryWriter {
    void writeAddressFields(ResultVisitorTarget target);
}
