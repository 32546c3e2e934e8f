package app.storefront;

/**
 * The outcome of a storefront call: a SuccessResult with the response, or a FailureResult.
 */
public interface ServiceResult {
}
