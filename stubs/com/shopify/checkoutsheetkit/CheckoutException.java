// Stand-in for Shopify Checkout Sheet Kit's CheckoutException: why a checkout failed (code and description).
package com.shopify.checkoutsheetkit;

/**
 * A checkout failure as the sheet reports it.
 */
public class CheckoutException extends Exception {
    private final String errorCode;
    private final String errorDescription;

    public CheckoutException(String errorCode, String errorDescription) {
        super(errorDescription);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
