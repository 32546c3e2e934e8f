package app.storefront;

/**
 * Writes the selection of a customer's fields.
 */
public interface CustomerAddressColumnInfo {
    void e(ResultVisitorTarget query);
}
