// Stand-in for the storefront GraphQL client's retry handler (Shopify Buy SDK's RetryHandler): how
// many times a failed call is tried again, and how long it waits before each try.
package graph;

/**
 * When a failed storefront call is tried again.
 */
public final class RetryPolicy {
    public final int maxRetries;
    public final long delayMillis;

    public RetryPolicy(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    /** Whether a call that failed after this many retries is tried again. */
    public boolean shouldRetry(int retriesSoFar) {
        return retriesSoFar < maxRetries;
    }
}
