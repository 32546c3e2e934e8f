/*
 * Carries the exception of a failed storefront call as a ServiceResult.
 */
package app.storefront;

/**
 * A storefront call that got no answer: why it failed.
 */
public final class FailureResult implements ServiceResult {
    public final Exception error;

    public FailureResult(Exception error) {
        this.error = error;
    }
}
