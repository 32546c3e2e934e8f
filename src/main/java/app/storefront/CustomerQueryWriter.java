package app.storefront;

/**
 * Writes the fields selected on a customer.
 */
public interface CustomerQueryWriter {
    void writeCustomers(ResultVisitorTarget target);
}
